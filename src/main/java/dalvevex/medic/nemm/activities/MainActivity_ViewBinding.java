/*
 * Connects the four MainActivity buttons to their click methods; no fields of the activity are
 * bound, only listeners. Each button is kept in its own field so unbind can remove every listener,
 * and unbind throws if bindings were already cleared.
 */
package dalvevex.medic.nemm.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalvevex.medic.nemm.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The four View fields hold, in the order they are bound, the report, profile, about and signs
   * buttons.
   */
  private View reportBtn;

  private View profileBtn;

  private View aboutBtn;

  private View signsBtn;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id stops construction, and the quoted method name appears in the error.
    view = Utils.findRequiredView(source, R.id.main_activity_report_btn, "method 'onReportBtnClick'");
    reportBtn = view;
    // Each debouncing listener filters out rapid repeat clicks and calls the matching method on
    // the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_activity_patient_profile_btn, "method 'onProfileBtnClick'");
    profileBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_activity_about_btn, "method 'onAboutBtnClick'");
    aboutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_activity_signs_btn, "method 'onSignsBtnClick'");
    signsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignsBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no activity fields to clear, so target is checked and nulled directly without a
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the reference it holds to the activity through target.
    reportBtn.setOnClickListener(null);
    reportBtn = null;
    profileBtn.setOnClickListener(null);
    profileBtn = null;
    aboutBtn.setOnClickListener(null);
    aboutBtn = null;
    signsBtn.setOnClickListener(null);
    signsBtn = null;
  }
}
