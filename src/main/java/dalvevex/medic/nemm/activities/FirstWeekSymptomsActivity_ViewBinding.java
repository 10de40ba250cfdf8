/*
 * Binds the lymphocyte input, note and estimate label of a FirstWeekSymptomsActivity and routes
 * its calculate and submit buttons to onCalculateClick and submit. Both buttons are stored so
 * unbind can clear their listeners, and unbind nulls target first, so a second call throws.
 */
package dalvevex.medic.nemm.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalvevex.medic.nemm.R;

public class FirstWeekSymptomsActivity_ViewBinding implements Unbinder {
  private FirstWeekSymptomsActivity target;

  /**
   * Calculate button, held so unbind can remove its listener.
   */
  private View calculateBtn;

  /**
   * Submit button, held so unbind can remove its listener.
   */
  private View submitBtn;

  @UiThread
  public FirstWeekSymptomsActivity_ViewBinding(FirstWeekSymptomsActivity target) {
    // Uses the decor view as the root, which works only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstWeekSymptomsActivity_ViewBinding(final FirstWeekSymptomsActivity target, View source) {
    this.target = target;

    View view;
    target.lymphocyteEdittext = Utils.findRequiredViewAsType(source, R.id.lymphocyte_edittext, "field 'lymphocyteEdittext'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.first_week_description, "field 'description'", EditText.class);
    target.lymphocyteEstimate = Utils.findRequiredViewAsType(source, R.id.lymphocyte_estimate, "field 'lymphocyteEstimate'", TextView.class);
    // Buttons are looked up as plain Views, since only their listeners are set.
    view = Utils.findRequiredView(source, R.id.calculate_btn, "method 'onCalculateClick'");
    calculateBtn = view;
    // The debouncing listener ignores rapid repeat clicks and calls the captured target activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalculateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.first_week_submit_btn, "method 'submit'");
    submitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstWeekSymptomsActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lymphocyteEdittext = null;
    target.description = null;
    target.lymphocyteEstimate = null;

    // Clearing both listeners drops the references they hold to the activity.
    calculateBtn.setOnClickListener(null);
    calculateBtn = null;
    submitBtn.setOnClickListener(null);
    submitBtn = null;
  }
}
