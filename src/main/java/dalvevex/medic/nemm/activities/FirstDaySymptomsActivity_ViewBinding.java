/*
 * Attaches each symptom spinner, estimate label and the description box of a
 * FirstDaySymptomsActivity to its fields, and routes the submit button to onSubmitClick. The
 * two-argument constructor looks up every view under the given root and casts it to the field's
 * type; the button is kept so that unbind can later detach its listener. unbind clears the
 * activity's fields and the listener, and can run only once per binding because it nulls target on
 * the first call and throws on any later one.
 */
package dalvevex.medic.nemm.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalvevex.medic.nemm.R;

public class FirstDaySymptomsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private FirstDaySymptomsActivity target;

  /**
   * The submit button, held only so unbind can remove the click listener placed on it.
   */
  private View submitBtn;

  /**
   * Takes the window's decor view as the root, so the activity's layout must already be set with
   * setContentView or the required lookups below will fail.
   */
  @UiThread
  public FirstDaySymptomsActivity_ViewBinding(FirstDaySymptomsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstDaySymptomsActivity_ViewBinding(final FirstDaySymptomsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: an id missing from the layout or a view of another type stops
    // construction, and the quoted field name identifies which one in the error.
    target.vomitingOnestSpinner = Utils.findRequiredViewAsType(source, R.id.vomiting_onest_spinner, "field 'vomitingOnestSpinner'", Spinner.class);
    target.vomitingTimesSpinner = Utils.findRequiredViewAsType(source, R.id.vomiting_times, "field 'vomitingTimesSpinner'", Spinner.class);
    target.vomitingEstimation = Utils.findRequiredViewAsType(source, R.id.vomiting_estimation, "field 'vomitingEstimation'", TextView.class);
    target.nauseaDegreeSpinner = Utils.findRequiredViewAsType(source, R.id.nausea_degree_spinner, "field 'nauseaDegreeSpinner'", Spinner.class);
    target.nauseaEstimation = Utils.findRequiredViewAsType(source, R.id.nausea_estimation, "field 'nauseaEstimation'", TextView.class);
    target.frequencyStoolSpinner = Utils.findRequiredViewAsType(source, R.id.frequency_stool_spinner, "field 'frequencyStoolSpinner'", Spinner.class);
    target.consistencySpinner = Utils.findRequiredViewAsType(source, R.id.consistency_spinner, "field 'consistencySpinner'", Spinner.class);
    target.bleedingSpinner = Utils.findRequiredViewAsType(source, R.id.bleeding_spinner, "field 'bleedingSpinner'", Spinner.class);
    target.mucosSpinner = Utils.findRequiredViewAsType(source, R.id.mucos_spinner, "field 'mucosSpinner'", Spinner.class);
    target.abdominalSpinner = Utils.findRequiredViewAsType(source, R.id.abdominal_spinner, "field 'abdominalSpinner'", Spinner.class);
    target.diarrheaEstimation = Utils.findRequiredViewAsType(source, R.id.diarrhea_estimation, "field 'diarrheaEstimation'", TextView.class);
    target.temperatureSpinner = Utils.findRequiredViewAsType(source, R.id.temperature_spinner, "field 'temperatureSpinner'", Spinner.class);
    target.temperatureEstimation = Utils.findRequiredViewAsType(source, R.id.temperature_estimation, "field 'temperatureEstimation'", TextView.class);
    target.bloodPressureSpinner = Utils.findRequiredViewAsType(source, R.id.blood_pressure_spinner, "field 'bloodPressureSpinner'", Spinner.class);
    target.bloodPressureEstimation = Utils.findRequiredViewAsType(source, R.id.blood_pressure_estimation, "field 'bloodPressureEstimation'", TextView.class);
    target.neurologicSpinner = Utils.findRequiredViewAsType(source, R.id.neurologic_spinner, "field 'neurologicSpinner'", Spinner.class);
    target.neurologicEstimation = Utils.findRequiredViewAsType(source, R.id.neurologic_estimation, "field 'neurologicEstimation'", TextView.class);
    target.erythemaSpinner = Utils.findRequiredViewAsType(source, R.id.erythema_spinner, "field 'erythemaSpinner'", Spinner.class);
    target.erythemaEstimation = Utils.findRequiredViewAsType(source, R.id.erythema_estimation, "field 'erythemaEstimation'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.first_day_description, "field 'description'", EditText.class);
    // The button is looked up as a plain View because only its click listener is needed, not a
    // typed field.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onSubmitClick'");
    submitBtn = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // call onSubmitClick twice; the anonymous listener captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstDaySymptomsActivity target = this.target;
    // Works on a local copy so the activity's fields can still be cleared after this.target has
    // been nulled; a second unbind throws here instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vomitingOnestSpinner = null;
    target.vomitingTimesSpinner = null;
    target.vomitingEstimation = null;
    target.nauseaDegreeSpinner = null;
    target.nauseaEstimation = null;
    target.frequencyStoolSpinner = null;
    target.consistencySpinner = null;
    target.bleedingSpinner = null;
    target.mucosSpinner = null;
    target.abdominalSpinner = null;
    target.diarrheaEstimation = null;
    target.temperatureSpinner = null;
    target.temperatureEstimation = null;
    target.bloodPressureSpinner = null;
    target.bloodPressureEstimation = null;
    target.neurologicSpinner = null;
    target.neurologicEstimation = null;
    target.erythemaSpinner = null;
    target.erythemaEstimation = null;
    target.description = null;

    // Removing the listener drops the reference that the anonymous listener holds to the activity
    // through its captured target.
    submitBtn.setOnClickListener(null);
    submitBtn = null;
  }
}
