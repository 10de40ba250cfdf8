/*
 * The report: what it shows of the default profile, and its save, load, clear, delete and send
 * buttons with their refusals.
 */
package dalvevex.medic.nemm;

import android.support.v7.app.AlertDialog;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dalvevex.medic.nemm.activities.RecommendationActivity;
import dalvevex.medic.nemm.activities.ReportActivity;
import dalvevex.medic.nemm.activities.SendSMSActivity;
import dalvevex.medic.nemm.entities.UserEntity;
import dalvevex.medic.nemm.helper.JalaliCalendar;

import static dalvevex.medic.nemm.Screens.click;
import static dalvevex.medic.nemm.Screens.defaultProfile;
import static dalvevex.medic.nemm.Screens.idle;
import static dalvevex.medic.nemm.Screens.opened;
import static dalvevex.medic.nemm.Screens.profile;
import static dalvevex.medic.nemm.Screens.start;
import static dalvevex.medic.nemm.Screens.string;
import static dalvevex.medic.nemm.Screens.text;
import static dalvevex.medic.nemm.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test stores the profiles it needs, opens the report, and checks the shown texts, the
 * toasts, the dialogs or the records left in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * Builds a profile with every field the report shows, with picks and counts whose grades are
     * worked out in the tests. It saves the profile and returns it, so a test can change it and
     * save again.
     */
    private static UserEntity patient(String name, boolean saved) {
        UserEntity user = profile(name, saved);
        user.setAge("40");
        user.setGenderPosition(1);
        user.setAccidentDate("1405/09/30");
        user.setAccidentLocation("Isfahan");
        user.setVomitingTimesPos(1);
        user.setVomitingOnestPos(4);
        user.setTemperaturePos(1);
        user.setFirstDayDescriptoin("pale");
        user.setLymphocyteValue(650);
        user.setNeutrophilValue(800);
        user.setPlateletValue(150000);
        user.save();
        return user;
    }

    /**
     * Clicks an item in the latest dialog's list, with no view and the position used as the id. It
     * then calls idle before the test reads the result.
     */
    private static void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
    }

    @Test
    public void showsTheDefaultProfileWithEveryGrade() {
        // The report shows the profile flagged as the default, here an unsaved one.
        patient("Ali", false);
        ReportActivity report = start(ReportActivity.class);
        assertEquals("Ali", text(report, R.id.reportUserName));
        assertEquals("40", text(report, R.id.reportUserAge));
        // Gender position 1 is shown as the text Male.
        assertEquals("Male", text(report, R.id.reportUserGender));
        assertEquals("Isfahan", text(report, R.id.incident_location));
        // Onset 4 and count 1 give round(2.8 + 0.3) = 3.
        assertEquals(string(report, R.string.third_degree), text(report, R.id.vomiting_degree));
        assertEquals(string(report, R.string.one_degree), text(report, R.id.temperature_degree));
        assertEquals(string(report, R.string.normal), text(report, R.id.nausia_degree));
        // Vomiting 3 and temperature 1 only: (0.6 + 0.1) / 0.3 = 2.33.
        assertEquals(string(report, R.string.sec_degree), text(report, R.id.first_day_overal_estimatoin));
        // The lymphocyte count is shown as the stored number; 650 gives second degree, as in the
        // first-week form.
        assertEquals("650", text(report, R.id.lymphocyte_count));
        assertEquals(string(report, R.string.sec_degree), text(report, R.id.first_week_overal_estimatoin));
        // Neutrophil 800 falls in the third-degree band (500 to 999), and platelets at 150000 add
        // no weight, so the second-week grade is third degree.
        assertEquals(string(report, R.string.third_degree), text(report, R.id.second_week_overal_estimatoin));
    }

    @Test
    public void unansweredVomitingWeighsNothingInTheFirstDayGrade() {
        UserEntity user = patient("Ali", false);
        // Position 0 on both vomiting spinners means the question was not answered.
        user.setVomitingTimesPos(0);
        user.setVomitingOnestPos(0);
        user.save();
        ReportActivity report = start(ReportActivity.class);
        assertEquals(string(report, R.string.normal), text(report, R.id.vomiting_degree));
        // Temperature 1 is the only symptom given.
        assertEquals(string(report, R.string.one_degree), text(report, R.id.first_day_overal_estimatoin));
    }

    @Test
    public void saveMarksTheProfileSavedAndStampsADirtyOneWithTheJalaliDate() {
        UserEntity user = patient("Ali", false);
        // The dirty flag is set here, as a form sets it on the copy of a saved profile.
        user.setDirty(true);
        user.save();
        ReportActivity report = start(ReportActivity.class);
        click(report, R.id.saveReportBtn);

        assertTrue(report.isFinishing());
        UserEntity saved = defaultProfile();
        assertTrue(saved.isUserSaved());
        // The stored name is expected to be the old name, a space, the date as year/month/day, and
        // the time as hh:mm.
        Matcher name = Pattern.compile("Ali (\\d+)/(\\d+)/(\\d+) \\d\\d:\\d\\d").matcher(saved.getUserName());
        assertTrue(saved.getUserName(), name.matches());
        // JalaliCalendar counts MONTH from 1, so today's Jalali date can be compared field by
        // field with the numbers in the name.
        JalaliCalendar today = new JalaliCalendar();
        assertEquals(today.get(Calendar.YEAR), Integer.parseInt(name.group(1)));
        assertEquals(today.get(Calendar.MONTH), Integer.parseInt(name.group(2)));
        assertEquals(today.get(Calendar.DAY_OF_MONTH), Integer.parseInt(name.group(3)));
    }

    @Test
    public void saveRefusesAProfileWithoutNameOrNoProfileAtAll() {
        // With no profile at all, save is refused with its own toast.
        ReportActivity empty = start(ReportActivity.class);
        click(empty, R.id.saveReportBtn);
        assertEquals(string(empty, R.string.no_data_to_save), toast());

        // A profile with an empty name is refused with a different toast.
        patient("", false);
        ReportActivity report = start(ReportActivity.class);
        click(report, R.id.saveReportBtn);
        assertEquals(string(report, R.string.username_is_necessary), toast());
        assertFalse(report.isFinishing());
        // After the refusal, the profile is still not marked as saved.
        assertFalse(defaultProfile().isUserSaved());
    }

    @Test
    public void loadByNameMakesTheChosenSavedProfileDefaultAndShowsIt() {
        // Two saved profiles lose their default flag. The first gets lymphocyte 1200, so its grade
        // can tell it apart after loading.
        UserEntity zahra = patient("Zahra", true);
        zahra.setDefaultUser(false);
        zahra.setLymphocyteValue(1200);
        zahra.save();
        UserEntity bahram = patient("Bahram", true);
        bahram.setDefaultUser(false);
        bahram.save();
        // An unsaved draft becomes the default; the loaded profile must take its place.
        profile("Draft", false);
        ReportActivity report = start(ReportActivity.class);
        click(report, R.id.report_load_btn);
        // The first dialog offers load modes, and item 0 is the one that lists profiles by name.
        pick(0);
        AlertDialog names = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the two saved profiles are listed; the unsaved draft is left out.
        assertEquals(2, names.getListView().getAdapter().getCount());
        // The profile saved second is listed first, so the list is ordered by name, not by
        // insertion.
        assertEquals("Bahram", names.getListView().getAdapter().getItem(0).toString());
        pick(1);

        assertEquals("Zahra", text(report, R.id.reportUserName));
        // 1200 is below 1500 and above 800, which is first degree, so the report shows the loaded
        // profile's own values.
        assertEquals(string(report, R.string.one_degree), text(report, R.id.first_week_overal_estimatoin));
        // After loading there is exactly one default, the chosen profile, so the draft lost its
        // flag.
        assertEquals(1, UserEntity.count(UserEntity.class, "is_default_user = 1", null));
        assertEquals(zahra.getId(), defaultProfile().getId());
    }

    @Test
    public void loadInStoredOrderTellsWhenNothingIsSaved() {
        ReportActivity report = start(ReportActivity.class);
        click(report, R.id.report_load_btn);
        // Item 1 loads in stored order; with no saved profile, it is expected to show a toast
        // instead.
        pick(1);
        assertEquals(string(report, R.string.no_patient_to_load), toast());
    }

    @Test
    public void clearDropsTheDefaultFlagAndKeepsTheRecord() {
        patient("Ali", true);
        ReportActivity report = start(ReportActivity.class);
        click(report, R.id.clearDataBtn);

        assertEquals(string(report, R.string.data_cleared), toast());
        assertTrue(report.isFinishing());
        // Clear is expected to leave no profile flagged as the default.
        assertEquals(0, UserEntity.count(UserEntity.class, "is_default_user = 1", null));
        // The record itself is kept.
        assertEquals(1, UserEntity.count(UserEntity.class, null, null));
    }

    @Test
    public void deleteRemovesTheProfileOrTellsThatThereIsNone() {
        ReportActivity empty = start(ReportActivity.class);
        // With no profile, delete is refused and the report stays open.
        click(empty, R.id.deleteReport);
        assertEquals(string(empty, R.string.no_data_to_delete), toast());
        assertFalse(empty.isFinishing());

        patient("Ali", true);
        ReportActivity report = start(ReportActivity.class);
        // With a profile, delete removes the record and closes the report.
        click(report, R.id.deleteReport);
        assertTrue(report.isFinishing());
        assertEquals(0, UserEntity.count(UserEntity.class, null, null));
    }

    @Test
    public void sendOpensTheSmsScreenWithTheMergedReport() {
        patient("Ali", false);
        ReportActivity report = start(ReportActivity.class);
        click(report, R.id.send_sms);

        // The merged report travels as a string extra of the started activity, under
        // SendSMSActivity's key.
        String sms = shadowOf(report).getNextStartedActivity().getStringExtra(SendSMSActivity.SMS_INTENT_KEY);
        assertTrue(sms.startsWith(string(report, R.string.first_day_report)));
        assertTrue(sms.contains(string(report, R.string.lymphocyte_count) + " 650"));
        // The last label is followed by one space and nothing else.
        assertTrue(sms.endsWith(string(report, R.string.report_desc) + " "));
    }

    @Test
    public void recommendationAndBackButtons() {
        ReportActivity report = start(ReportActivity.class);
        // The recommendation button opens the guidance screen.
        click(report, R.id.see_recommedation);
        assertEquals(RecommendationActivity.class, opened(report));
        // The back button closes the report.
        click(report, R.id.report_back_btn);
        assertTrue(report.isFinishing());
    }
}
