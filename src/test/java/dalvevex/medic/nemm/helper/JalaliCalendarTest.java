/*
 * The Jalali date that a saved profile's name is stamped with, around the year's turn and the
 * change from 31-day to 30-day months.
 */
package dalvevex.medic.nemm.helper;

import java.util.Calendar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class JalaliCalendarTest {

    /**
     * The Gregorian month is given 1-based and converted to Calendar's 0-based month for set().
     * The expected strings show that get(MONTH) comes back as a 1-based Jalali month, so 21 March
     * 2025 gives 1404/1/1.
     */
    private static String jalali(int year, int month, int day) {
        JalaliCalendar calendar = new JalaliCalendar();
        calendar.set(year, month - 1, day, 10, 30);
        return calendar.get(Calendar.YEAR) + "/" + calendar.get(Calendar.MONTH) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void yearTurnsAtTheSpringEquinox() {
        // Month 12 ends on day 30 in 1403 but on day 29 in 1404, so the year's turn is checked in
        // both cases.
        assertEquals("1403/12/30", jalali(2025, 3, 20));
        assertEquals("1404/1/1", jalali(2025, 3, 21));
        assertEquals("1404/12/29", jalali(2026, 3, 20));
        assertEquals("1405/1/1", jalali(2026, 3, 21));
    }

    @Test
    public void sixMonthsOf31DaysAreFollowedByMonthsOf30() {
        // Day 31 of month 6 is followed by day 1 of month 7, the start of the 30-day months.
        assertEquals("1405/6/31", jalali(2026, 9, 22));
        assertEquals("1405/7/1", jalali(2026, 9, 23));
        assertEquals("1405/10/3", jalali(2026, 12, 24));
        // Checks that a Gregorian leap day converts.
        assertEquals("1402/12/10", jalali(2024, 2, 29));
    }

    @Test
    public void otherFieldsStayGregorian() {
        // Only the year, month and day are converted; the hour and weekday keep their Gregorian
        // values.
        JalaliCalendar calendar = new JalaliCalendar();
        calendar.set(2026, Calendar.DECEMBER, 24, 10, 30);
        assertEquals(10, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(Calendar.THURSDAY, calendar.get(Calendar.DAY_OF_WEEK));
    }
}
