/*
 * The first-week form: lymphocyte bands, bad input, and storing the count.
 */
package dalvevex.medic.nemm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvevex.medic.nemm.activities.FirstWeekSymptomsActivity;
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
 * The lymphocyte count is typed and graded with the calculate button, then stored with the submit
 * button.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstWeekSymptomsActivityTest {

    @Test
    public void countIsGradedAndStoredOnTheUnsavedDefault() {
        // An unsaved default already exists, so submit is expected to write to it instead of
        // adding a record.
        profile("Ali", false);
        FirstWeekSymptomsActivity form = start(FirstWeekSymptomsActivity.class);
        type(form, R.id.lymphocyte_edittext, "650");
        type(form, R.id.first_week_description, "tired");
        click(form, R.id.calculate_btn);
        // 650 is above 500 and at most 800, which is second degree.
        assertEquals(string(form, R.string.sec_degree), text(form, R.id.lymphocyte_estimate));

        click(form, R.id.first_week_submit_btn);

        assertTrue(form.isFinishing());
        // There is still one record, so the unsaved default was updated in place.
        assertEquals(1, UserEntity.count(UserEntity.class, null, null));
        assertEquals(650, defaultProfile().getLymphocyteValue());
        assertEquals("tired", defaultProfile().getFirstWeekDescription());
    }

    @Test
    public void bandEdgesGiveTheirGrades() {
        FirstWeekSymptomsActivity form = start(FirstWeekSymptomsActivity.class);
        // Each pair gives a count and its expected grade on both sides of a band edge: below 1500
        // is first degree, 800 or less second, 500 or less third, and 300 or less fourth. 0 and
        // empty read normal.
        Object[][] cases = {
                {"1500", R.string.normal}, {"1499", R.string.one_degree}, {"801", R.string.one_degree},
                {"800", R.string.sec_degree}, {"501", R.string.sec_degree}, {"500", R.string.third_degree},
                {"301", R.string.third_degree}, {"300", R.string.fourth_degree}, {"1", R.string.fourth_degree},
                {"0", R.string.normal}, {"", R.string.normal}};
        for (Object[] c : cases) {
            type(form, R.id.lymphocyte_edittext, (String) c[0]);
            click(form, R.id.calculate_btn);
            // The message carries the count, so a failing case names its own input.
            assertEquals("count " + c[0], string(form, (Integer) c[1]), text(form, R.id.lymphocyte_estimate));
        }
    }

    @Test
    public void textThatIsNoNumberIsRefused() {
        FirstWeekSymptomsActivity form = start(FirstWeekSymptomsActivity.class);
        type(form, R.id.lymphocyte_edittext, "12a");
        click(form, R.id.calculate_btn);
        assertEquals(string(form, R.string.check_your_input), toast());

        // Unlike the after-first-week form, submit here is expected to store nothing after a
        // refused calculate and to keep the form open.
        click(form, R.id.first_week_submit_btn);
        assertEquals(0, UserEntity.count(UserEntity.class, null, null));
        assertFalse(form.isFinishing());
    }
}
