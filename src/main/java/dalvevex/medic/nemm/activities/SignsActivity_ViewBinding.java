/*
 * Attaches debouncing click listeners to three required buttons of a SignsActivity, each
 * forwarding the clicked view to one navigation method. No activity fields are set, so unbind only
 * detaches the listeners and drops the kept buttons.
 */
package dalvevex.medic.nemm.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalvevex.medic.nemm.R;

public class SignsActivity_ViewBinding implements Unbinder {
  private SignsActivity target;

  /**
   * Buttons are held only so unbind can reach them; the activity itself keeps no reference to
   * them.
   */
  private View firstDayIncidentBtn;

  private View firstWeekIncidentBtn;

  private View afterFirstWeekIncidentBtn;

  @UiThread
  public SignsActivity_ViewBinding(SignsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignsActivity_ViewBinding(final SignsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.first_day_incident_btn, "method 'goToFirstIncident'");
    firstDayIncidentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because the activity's handlers take a View
        // parameter.
        target.goToFirstIncident(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_week_incident_btn, "method 'goToFirstWeek'");
    firstWeekIncidentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFirstWeek(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_first_week_incident_btn, "method 'gotoSecondWeek'");
    afterFirstWeekIncidentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSecondWeek(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on the field directly since there are no activity fields to clear; nulling it makes a
    // second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    firstDayIncidentBtn.setOnClickListener(null);
    firstDayIncidentBtn = null;
    firstWeekIncidentBtn.setOnClickListener(null);
    firstWeekIncidentBtn = null;
    afterFirstWeekIncidentBtn.setOnClickListener(null);
    afterFirstWeekIncidentBtn = null;
  }
}
