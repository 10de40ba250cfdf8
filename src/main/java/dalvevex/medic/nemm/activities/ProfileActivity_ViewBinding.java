/*
 * Binds the five profile inputs of a ProfileActivity and routes its submit button to submitBtn.
 * The button is stored so unbind can remove its listener, and unbind clears the activity's fields
 * and throws if it is called a second time.
 */
package dalvevex.medic.nemm.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalvevex.medic.nemm.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Submit button, held only so unbind can detach its listener.
   */
  private View submitBtn;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.editTextUserName, "field 'userNameTxt'", EditText.class);
    target.userAgeTxt = Utils.findRequiredViewAsType(source, R.id.editTextUserAge, "field 'userAgeTxt'", EditText.class);
    target.accidentLocationTxt = Utils.findRequiredViewAsType(source, R.id.editTextUserLocation, "field 'accidentLocationTxt'", EditText.class);
    // The accident date view must be a MaskedEditText in the layout, or the typed lookup fails.
    target.accidentDateTxt = Utils.findRequiredViewAsType(source, R.id.editTextUserDate, "field 'accidentDateTxt'", MaskedEditText.class);
    target.genderSelector = Utils.findRequiredViewAsType(source, R.id.genderSpinner, "field 'genderSelector'", Spinner.class);
    // The button is found as a plain View because only its click listener is needed.
    view = Utils.findRequiredView(source, R.id.button, "method 'submitBtn'");
    submitBtn = view;
    // The debouncing listener filters out rapid repeat clicks and calls submitBtn on the captured
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A local copy lets the fields be cleared after this.target is nulled; any later unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTxt = null;
    target.userAgeTxt = null;
    target.accidentLocationTxt = null;
    target.accidentDateTxt = null;
    target.genderSelector = null;

    // Removing the listener drops its captured reference to the activity.
    submitBtn.setOnClickListener(null);
    submitBtn = null;
  }
}
