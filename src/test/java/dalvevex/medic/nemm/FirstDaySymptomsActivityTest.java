/*
 * The first-day form: live grades of each symptom group, and storing the picks.
 */
package dalvevex.medic.nemm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvevex.medic.nemm.activities.FirstDaySymptomsActivity;
import dalvevex.medic.nemm.entities.UserEntity;

import static dalvevex.medic.nemm.Screens.click;
import static dalvevex.medic.nemm.Screens.defaultProfile;
import static dalvevex.medic.nemm.Screens.profile;
import static dalvevex.medic.nemm.Screens.select;
import static dalvevex.medic.nemm.Screens.start;
import static dalvevex.medic.nemm.Screens.string;
import static dalvevex.medic.nemm.Screens.text;
import static dalvevex.medic.nemm.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each select picks a spinner position. The estimation texts are read without pressing any button,
 * so each grade is expected to update as soon as a pick changes.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstDaySymptomsActivityTest {

    @Test
    public void picksAreGradedAndStoredOnANewDefaultProfile() {
        FirstDaySymptomsActivity form = start(FirstDaySymptomsActivity.class);
        select(form, R.id.nausea_degree_spinner, 2);
        select(form, R.id.temperature_spinner, 3);
        select(form, R.id.erythema_spinner, 4);
        type(form, R.id.first_day_description, "pale");
        // For a group with one spinner, the grade is the picked position: 2 is second degree, 3
        // third and 4 fourth.
        assertEquals(string(form, R.string.sec_degree), text(form, R.id.nausea_estimation));
        assertEquals(string(form, R.string.third_degree), text(form, R.id.temperature_estimation));
        assertEquals(string(form, R.string.fourth_degree), text(form, R.id.erythema_estimation));
        // A group whose spinner stays at position 0 reads normal.
        assertEquals(string(form, R.string.normal), text(form, R.id.blood_pressure_estimation));

        click(form, R.id.submit_btn);

        assertTrue(form.isFinishing());
        UserEntity saved = defaultProfile();
        assertEquals(2, saved.getNauseaDegreePos());
        assertEquals(3, saved.getTemperaturePos());
        assertEquals(4, saved.getErythemaPos());
        assertEquals("pale", saved.getFirstDayDescriptoin());
        // A profile created from nothing is not dirty; only the copy made from a saved profile is
        // marked dirty.
        assertFalse(saved.isDirty());
    }

    @Test
    public void vomitingWeighsOnsetSevenTenthsAndCountThreeTenths() {
        FirstDaySymptomsActivity form = start(FirstDaySymptomsActivity.class);
        // With both vomiting spinners at 0, the grade is normal.
        assertEquals(string(form, R.string.normal), text(form, R.id.vomiting_estimation));
        // Count alone is used as it is.
        select(form, R.id.vomiting_times, 3);
        assertEquals(string(form, R.string.third_degree), text(form, R.id.vomiting_estimation));
        // Onset 4 with count 1: round(2.8 + 0.3) = 3.
        select(form, R.id.vomiting_times, 1);
        select(form, R.id.vomiting_onest_spinner, 4);
        assertEquals(string(form, R.string.third_degree), text(form, R.id.vomiting_estimation));
        // Onset 1 with count 4: round(0.7 + 1.2) = 2.
        select(form, R.id.vomiting_times, 4);
        select(form, R.id.vomiting_onest_spinner, 1);
        assertEquals(string(form, R.string.sec_degree), text(form, R.id.vomiting_estimation));
    }

    @Test
    public void diarrheaAveragesOnlyTheSignsPresent() {
        FirstDaySymptomsActivity form = start(FirstDaySymptomsActivity.class);
        assertEquals(string(form, R.string.normal), text(form, R.id.diarrhea_estimation));
        // (2*0.2 + 1*0.25) / 0.45 = 1.44
        select(form, R.id.frequency_stool_spinner, 2);
        select(form, R.id.consistency_spinner, 1);
        // 1.44 rounds to 1, first degree, because the divisor holds only the weights of the two
        // signs that were picked.
        assertEquals(string(form, R.string.one_degree), text(form, R.id.diarrhea_estimation));
        // Bleeding 4 weighs most: (0.4 + 0.25 + 2) / 0.95 = 2.79
        select(form, R.id.bleeding_spinner, 4);
        // Adding bleeding raises the divisor from 0.45 to 0.95, so bleeding weighs 0.5, and 2.79
        // rounds to third degree.
        assertEquals(string(form, R.string.third_degree), text(form, R.id.diarrhea_estimation));
    }

    @Test
    public void savedProfileIsShownAndEditsGoToADirtyCopy() {
        // A saved default with two stored picks, which the form is expected to show when it opens.
        UserEntity original = profile("Ali", true);
        original.setNeurologicPos(2);
        original.setBloodPressurePos(1);
        original.save();
        FirstDaySymptomsActivity form = start(FirstDaySymptomsActivity.class);
        // Stored position 2 reads back as second degree, and position 1 as first degree.
        assertEquals(string(form, R.string.sec_degree), text(form, R.id.neurologic_estimation));
        assertEquals(string(form, R.string.one_degree), text(form, R.id.blood_pressure_estimation));

        // Only the neurologic pick changes before submit.
        select(form, R.id.neurologic_spinner, 3);
        click(form, R.id.submit_btn);

        UserEntity copy = defaultProfile();
        assertEquals("Ali", copy.getUserName());
        // The copy keeps the name and the untouched blood pressure pick, and takes the new
        // neurologic pick.
        assertEquals(3, copy.getNeurologicPos());
        assertEquals(1, copy.getBloodPressurePos());
        assertTrue(copy.isDirty());
        // The copy is not marked as saved, even though it came from a saved profile.
        assertFalse(copy.isUserSaved());
        UserEntity kept = UserEntity.findById(UserEntity.class, original.getId());
        // The original record keeps its old pick and is no longer the default.
        assertEquals(2, kept.getNeurologicPos());
        assertFalse(kept.isDefaultUser());
    }
}
