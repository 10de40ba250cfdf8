/*
 * The app starts as the launcher starts it, and each menu button opens its screen.
 */
package dalvevex.medic.nemm;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalvevex.medic.nemm.activities.AboutActivity;
import dalvevex.medic.nemm.activities.AfterFirstWeekSymptomsActivity;
import dalvevex.medic.nemm.activities.FirstDaySymptomsActivity;
import dalvevex.medic.nemm.activities.FirstWeekSymptomsActivity;
import dalvevex.medic.nemm.activities.MainActivity;
import dalvevex.medic.nemm.activities.ProfileActivity;
import dalvevex.medic.nemm.activities.RecommendationActivity;
import dalvevex.medic.nemm.activities.ReportActivity;
import dalvevex.medic.nemm.activities.SignsActivity;
import dalvevex.medic.nemm.entities.UserEntity;

import static dalvevex.medic.nemm.Screens.click;
import static dalvevex.medic.nemm.Screens.opened;
import static dalvevex.medic.nemm.Screens.start;
import static dalvevex.medic.nemm.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The checks run in order: the launch intent is resolved, the menu is started, and then each
 * button is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void launcherStartsMainMenuWhoseButtonsOpenTheirScreens() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must name the main menu.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Sugar made the profile table when the app started.
        assertEquals(0, UserEntity.count(UserEntity.class, null, null));

        // The main menu is started with the launch intent itself, as a launcher would start it.
        MainActivity main = start(MainActivity.class, launch);
        click(main, R.id.main_activity_report_btn);
        // Each check is paired with the click just before it, so each button is expected to open
        // its own screen.
        assertEquals(ReportActivity.class, opened(main));
        click(main, R.id.main_activity_patient_profile_btn);
        assertEquals(ProfileActivity.class, opened(main));
        click(main, R.id.main_activity_about_btn);
        assertEquals(AboutActivity.class, opened(main));
        click(main, R.id.main_activity_signs_btn);
        assertEquals(SignsActivity.class, opened(main));
    }

    @Test
    public void signsButtonsOpenTheThreeSymptomScreens() {
        // The signs screen has one button for each symptom period.
        SignsActivity signs = start(SignsActivity.class);
        click(signs, R.id.first_day_incident_btn);
        assertEquals(FirstDaySymptomsActivity.class, opened(signs));
        click(signs, R.id.first_week_incident_btn);
        assertEquals(FirstWeekSymptomsActivity.class, opened(signs));
        click(signs, R.id.after_first_week_incident_btn);
        assertEquals(AfterFirstWeekSymptomsActivity.class, opened(signs));
    }

    @Test
    public void recommendationScreenShowsTheGuidance() {
        Activity screen = start(RecommendationActivity.class);
        // The recommendation text is expected to begin with degree 1 and to reach degree 4.
        assertTrue(text(screen, R.id.recommendation_txt).startsWith("Degree 1"));
        assertTrue(text(screen, R.id.recommendation_txt).contains("Degree 4"));
    }

    @Test
    public void aboutScreenShowsItsText() {
        Activity screen = start(AboutActivity.class);
        // The about text is read from the view that AboutActivity_ViewBinding looks up and binds
        // to aboutTxt.
        assertTrue(text(screen, R.id.about_text).contains("NEMM(Novin Emergency Medical Management)"));
    }
}
