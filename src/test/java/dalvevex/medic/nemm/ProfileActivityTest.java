/*
 * The profile form: the three ways it saves the default profile, and the empty-name refusal.
 */
package dalvevex.medic.nemm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvevex.medic.nemm.activities.ProfileActivity;
import dalvevex.medic.nemm.activities.SignsActivity;
import dalvevex.medic.nemm.entities.UserEntity;

import static dalvevex.medic.nemm.Screens.click;
import static dalvevex.medic.nemm.Screens.defaultProfile;
import static dalvevex.medic.nemm.Screens.opened;
import static dalvevex.medic.nemm.Screens.profile;
import static dalvevex.medic.nemm.Screens.select;
import static dalvevex.medic.nemm.Screens.start;
import static dalvevex.medic.nemm.Screens.string;
import static dalvevex.medic.nemm.Screens.text;
import static dalvevex.medic.nemm.Screens.toast;
import static dalvevex.medic.nemm.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The tests differ only in the profile stored before the form opens: none, an unsaved default, a
 * saved default, or none with the name left empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void newProfileIsSavedAsDefaultAndSignsOpen() {
        // No profile is stored, so saving must create one.
        ProfileActivity form = start(ProfileActivity.class);
        type(form, R.id.editTextUserName, "Sara");
        type(form, R.id.editTextUserAge, "34");
        type(form, R.id.editTextUserLocation, "Bushehr");
        type(form, R.id.editTextUserDate, "1405/10/02");
        select(form, R.id.genderSpinner, 2);
        click(form, R.id.button);

        // Saving is expected to open the signs screen and close the form.
        assertEquals(SignsActivity.class, opened(form));
        assertTrue(form.isFinishing());
        UserEntity saved = defaultProfile();
        assertEquals("Sara", saved.getUserName());
        // The age is stored as the text typed, not as a number.
        assertEquals("34", saved.getAge());
        assertEquals("Bushehr", saved.getAccidentLocation());
        assertEquals("1405/10/02", saved.getAccidentDate());
        assertEquals(2, saved.getGenderPosition());
        // Saving from this form does not mark the profile as saved; in ReportActivityTest only the
        // report's save button does that.
        assertFalse(saved.isUserSaved());
    }

    @Test
    public void unsavedDefaultIsFilledInAndEditedInPlace() {
        // An unsaved default whose gender position is 1.
        UserEntity user = profile("Reza", false);
        user.setGenderPosition(1);
        user.save();
        ProfileActivity form = start(ProfileActivity.class);
        // The stored name is expected in the name field when the form opens.
        assertEquals("Reza", text(form, R.id.editTextUserName));

        type(form, R.id.editTextUserName, "Reza K");
        click(form, R.id.button);

        // Editing an unsaved default updates that record, so the count stays at one.
        assertEquals(1, UserEntity.count(UserEntity.class, null, null));
        assertEquals("Reza K", defaultProfile().getUserName());
        // The gender spinner is never touched, yet position 1 is kept, so the spinner must be
        // filled from the stored profile.
        assertEquals(1, defaultProfile().getGenderPosition());
    }

    @Test
    public void savedDefaultIsKeptAndEditsGoToADirtyCopy() {
        UserEntity original = profile("Reza", true);
        ProfileActivity form = start(ProfileActivity.class);
        type(form, R.id.editTextUserName, "Reza K");
        click(form, R.id.button);

        // There are two records: the untouched original and the edited copy.
        assertEquals(2, UserEntity.count(UserEntity.class, null, null));
        UserEntity copy = defaultProfile();
        assertEquals("Reza K", copy.getUserName());
        assertTrue(copy.isDirty());
        assertFalse(copy.isUserSaved());
        UserEntity kept = UserEntity.findById(UserEntity.class, original.getId());
        assertEquals("Reza", kept.getUserName());
        assertTrue(kept.isUserSaved());
        // The original keeps its saved mark but loses its default flag.
        assertFalse(kept.isDefaultUser());
    }

    @Test
    public void emptyNameIsRefusedAndNothingIsSaved() {
        ProfileActivity form = start(ProfileActivity.class);
        // An age is given but no name.
        type(form, R.id.editTextUserAge, "34");
        click(form, R.id.button);

        // A missing name is refused with a toast.
        assertEquals(string(form, R.string.no_data_to_save), toast());
        assertEquals(0, UserEntity.count(UserEntity.class, null, null));
        assertNull(opened(form));
        // The refusal stores nothing, opens no screen and leaves the form open.
        assertFalse(form.isFinishing());
    }
}
