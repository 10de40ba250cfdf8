/*
 * Gregorian calendar whose YEAR, MONTH and DAY_OF_MONTH read back as the Jalali (Persian solar)
 * date of the same day. MONTH counts from 1 to 12, as ReportActivity prints it directly after
 * the year; every other field and all setters stay Gregorian.
 */
package dalvevex.medic.nemm.helper;

import java.util.GregorianCalendar;

public class JalaliCalendar extends GregorianCalendar {

    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    @Override
    public int get(int field) {
        if (field != YEAR && field != MONTH && field != DAY_OF_MONTH) return super.get(field);
        int gy = super.get(YEAR);
        int gm = super.get(MONTH) + 1;
        int gd = super.get(DAY_OF_MONTH);
        // Days counted from a fixed origin, with leap days of the Gregorian calendar included up
        // to the given month.
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + DAYS_BEFORE_MONTH[gm - 1];
        // 12053 days make 33 Jalali years and 1461 days make 4 of them.
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // The first six months have 31 days, the next five 30 and the last 29 or 30.
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        if (field == YEAR) return jy;
        return field == MONTH ? jm : jd;
    }
}
