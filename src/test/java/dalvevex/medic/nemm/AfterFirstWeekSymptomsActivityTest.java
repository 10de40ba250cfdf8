/*
 * The after-first-week form: neutrophil and platelet bands, their weighting, and storing.
 */
package dalvevex.medic.nemm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvevex.medic.nemm.activities.AfterFirstWeekSymptomsActivity;
import dalvevex.medic.nemm.entities.UserEntity;

import static dalvevex.medic.nemm.Screens.click;
import static dalvevex.medic.nemm.Screens.defaultProfile;
import static dalvevex.medic.nemm.Screens.profile;
import static dalvevex.medic.nemm.Screens.start;
import static dalvevex.medic.nemm.Screens.string;
import static dalvevex.medic.nemm.Screens.text;
import static dalvevex.medic.nemm.Screens.toast;
import static dalvevex.medic.nemm.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each test opens a fresh form under Robolectric and drives it through the Screens helpers. It
 * then reads the estimate text, the last toast or the stored profile, and compares each with what
 * the form is expected to produce.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterFirstWeekSymptomsActivityTest {

    /**
     * Types both counts, presses calculate and returns the estimate that calculate shows, so each
     * call grades one pair of counts. An empty string leaves that field blank, which the tests
     * below expect to count as not given.
     */
    private static String grade(AfterFirstWeekSymptomsActivity form, String neutrophil, String platelet) {
        type(form, R.id.neutrophil_edittext, neutrophil);
        type(form, R.id.platelet_edittext, platelet);
        click(form, R.id.second_week_calculate);
        return text(form, R.id.second_week_final_estimate);
    }

    @Test
    public void countsAreGradedAndStoredOnANewDefaultProfile() {
        AfterFirstWeekSymptomsActivity form = start(AfterFirstWeekSymptomsActivity.class);
        // (2*0.8 + 4*0.2) / 1.0 = 2.4
        assertEquals(string(form, R.string.sec_degree), grade(form, "1200", "15000"));
        // The description is typed after grading, and the test expects submit to store it along
        // with both counts.
        type(form, R.id.second_week_description, "fever");

        click(form, R.id.second_week_submit);

        // Submit is expected to close the form once it has stored the profile.
        assertTrue(form.isFinishing());
        // No profile existed before submit, so the stored values must be on a profile that submit
        // itself created and flagged as the default.
        UserEntity saved = defaultProfile();
        assertEquals(1200, saved.getNeutrophilValue());
        assertEquals(15000, saved.getPlateletValue());
        assertEquals("fever", saved.getSecondWeekDescription());
    }

    @Test
    public void neutrophilBandsDecideAloneWhenPlateletsAreNormal() {
        AfterFirstWeekSymptomsActivity form = start(AfterFirstWeekSymptomsActivity.class);
        // With platelets at 150000, the grade is expected to equal the neutrophil band. A normal
        // platelet grade must therefore add no weight: if it were weighted 0.2, count 999 would
        // give (3*0.8 + 0*0.2) / 1.0 = 2.4, which is second degree and not third.
        assertEquals(string(form, R.string.normal), grade(form, "1501", "150000"));
        // The band edge is exact: 1500 is already first degree, and one count more, 1501, is
        // normal.
        assertEquals(string(form, R.string.one_degree), grade(form, "1500", "150000"));
        assertEquals(string(form, R.string.sec_degree), grade(form, "1000", "150000"));
        assertEquals(string(form, R.string.third_degree), grade(form, "999", "150000"));
        assertEquals(string(form, R.string.third_degree), grade(form, "500", "150000"));
        assertEquals(string(form, R.string.fourth_degree), grade(form, "499", "150000"));
        // A zero count and an empty field both count as not given, so the grade is normal.
        assertEquals(string(form, R.string.normal), grade(form, "0", ""));
    }

    @Test
    public void plateletBandsDecideAloneWhenNeutrophilsAreNormal() {
        AfterFirstWeekSymptomsActivity form = start(AfterFirstWeekSymptomsActivity.class);
        // With the neutrophil field empty, only the platelet band decides. 100000 is still normal,
        // 99999 is first degree, and 60000 is the first count graded second degree.
        assertEquals(string(form, R.string.normal), grade(form, "", "100000"));
        assertEquals(string(form, R.string.one_degree), grade(form, "", "99999"));
        assertEquals(string(form, R.string.one_degree), grade(form, "", "60001"));
        assertEquals(string(form, R.string.sec_degree), grade(form, "", "60000"));
        assertEquals(string(form, R.string.third_degree), grade(form, "", "30000"));
        assertEquals(string(form, R.string.fourth_degree), grade(form, "", "20000"));
    }

    @Test
    public void badInputIsRefusedByCalculateAndStoredAsZeroBySubmit() {
        // A saved profile flagged as the default exists before the form opens. ProfileActivityTest
        // shows that the second argument true gives isUserSaved.
        UserEntity original = profile("Ali", true);
        AfterFirstWeekSymptomsActivity form = start(AfterFirstWeekSymptomsActivity.class);
        assertEquals(string(form, R.string.normal), grade(form, "", ""));
        // Text that is not a number is expected to be refused with a toast, and the estimate left
        // by the previous call stays on screen.
        grade(form, "many", "1000");
        assertEquals(string(form, R.string.check_your_input), toast());
        assertEquals(string(form, R.string.normal), text(form, R.id.second_week_final_estimate));

        // Submit still stores the form after a refused calculate: the unreadable neutrophil field
        // is stored as 0 and the platelet count is kept.
        click(form, R.id.second_week_submit);

        UserEntity copy = defaultProfile();
        assertEquals(0, copy.getNeutrophilValue());
        assertEquals(1000, copy.getPlateletValue());
        // Because the default was a saved profile, the edits go to a dirty copy, and the saved
        // record loses its default flag.
        assertTrue(copy.isDirty());
        assertFalse(UserEntity.findById(UserEntity.class, original.getId()).isDefaultUser());
    }
}
