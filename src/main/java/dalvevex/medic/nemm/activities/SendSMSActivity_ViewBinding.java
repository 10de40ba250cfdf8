/*
 * Binds SendSMSActivity's phone-number and report fields to their edit texts and routes clicks on
 * the send button, through a debouncing listener, to sendSms. unbind clears the fields and
 * detaches the listener, and throws if run twice.
 */
package dalvevex.medic.nemm.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalvevex.medic.nemm.R;

public class SendSMSActivity_ViewBinding implements Unbinder {
  private SendSMSActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View sendSmsBtn;

  @UiThread
  public SendSMSActivity_ViewBinding(SendSMSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendSMSActivity_ViewBinding(final SendSMSActivity target, View source) {
    this.target = target;

    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.send_sms_phone_num, "field 'phoneNum'", EditText.class);
    target.fullReport = Utils.findRequiredViewAsType(source, R.id.send_sms_full_report, "field 'fullReport'", EditText.class);
    View view;
    // The send button must exist in the layout; a missing id stops binding with an error naming
    // sendSms.
    view = Utils.findRequiredView(source, R.id.send_sms_btn, "method 'sendSms'");
    sendSmsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSMSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.fullReport = null;

    sendSmsBtn.setOnClickListener(null);
    sendSmsBtn = null;
  }
}
