/*
 * Small helpers the tests share: start a screen, press its buttons as a user would, and read
 * what it shows or which screen it opened.
 */
package dalvevex.medic.nemm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import dalvevex.medic.nemm.entities.UserEntity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Static helpers that act on the activity a test started, with no state of their own. Methods that
 * can post work to the main looper (click, select) run idle() before returning, so a test can read
 * the result straight away.
 */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start and resume, so its layout is inflated
        // before any findViewById call.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle() {
        // Runs every task queued on the main looper. Work that a click or selection posts, such as
        // a toast or starting the next screen, is done only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * setText acts at once, so unlike click and select this runs no idle().
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // The spinner tells its listener about a new selection through the looper, so the listener
        // has run only once this idle returns.
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads a string resource, so a test can compare it with screen text without copying the
     * literal.
     */
    static String string(Activity activity, int id) {
        return activity.getString(id);
    }

    static Class<?> opened(Activity activity) {
        // Robolectric removes the intent it returns here, so a second call gives the next started
        // screen, or null once none are left.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static UserEntity defaultProfile() {
        // get(0) throws when no row has the default flag, so a test must create a default profile
        // first.
        return UserEntity.find(UserEntity.class, "is_default_user = ?", "1").get(0);
    }

    /**
     * The profile is always marked default, and save() writes it, so defaultProfile() can find it
     * afterwards.
     */
    static UserEntity profile(String name, boolean saved) {
        UserEntity user = new UserEntity();
        user.setUserName(name);
        user.setDefaultUser(true);
        user.setUserSaved(saved);
        user.save();
        return user;
    }
}
