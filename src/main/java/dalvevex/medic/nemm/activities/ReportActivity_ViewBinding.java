/*
 * Wires a ReportActivity to its layout. The constructor finds twenty-one required text views and
 * stores them in the activity's fields, then finds seven buttons, keeps each one and attaches a
 * debouncing click listener that calls the matching activity method. unbind reverses this once: it
 * nulls the activity's fields, detaches every listener and drops the kept buttons, so the binding
 * no longer holds the views or the activity.
 */
package dalvevex.medic.nemm.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalvevex.medic.nemm.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which also marks the binding as cleared.
   */
  private ReportActivity target;

  /**
   * Buttons are kept only so unbind can remove the click listeners attached in the constructor.
   */
  private View recommendationBtn;

  private View backBtn;

  private View clearDataBtn;

  private View loadReportBtn;

  private View goToSmsBtn;

  private View saveReportBtn;

  private View deleteReportBtn;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    // Each lookup below fails at once if the id is missing from the tree or the view is not a
    // TextView, and the quoted string names the field in that error.
    this.target = target;

    target.reportUserAge = Utils.findRequiredViewAsType(source, R.id.reportUserAge, "field 'reportUserAge'", TextView.class);
    target.reportUserName = Utils.findRequiredViewAsType(source, R.id.reportUserName, "field 'reportUserName'", TextView.class);
    target.incidentLocation = Utils.findRequiredViewAsType(source, R.id.incident_location, "field 'incidentLocation'", TextView.class);
    target.reportUserGender = Utils.findRequiredViewAsType(source, R.id.reportUserGender, "field 'reportUserGender'", TextView.class);
    target.reportIncidentDate = Utils.findRequiredViewAsType(source, R.id.reportIncidentDate, "field 'reportIncidentDate'", TextView.class);
    target.vomitingDegree = Utils.findRequiredViewAsType(source, R.id.vomiting_degree, "field 'vomitingDegree'", TextView.class);
    target.nausiaDegree = Utils.findRequiredViewAsType(source, R.id.nausia_degree, "field 'nausiaDegree'", TextView.class);
    target.diarrheaDegree = Utils.findRequiredViewAsType(source, R.id.diarrhea_degree, "field 'diarrheaDegree'", TextView.class);
    target.temperatureDegree = Utils.findRequiredViewAsType(source, R.id.temperature_degree, "field 'temperatureDegree'", TextView.class);
    target.hypotensionDegree = Utils.findRequiredViewAsType(source, R.id.hypotension_degree, "field 'hypotensionDegree'", TextView.class);
    target.neurologicDegree = Utils.findRequiredViewAsType(source, R.id.neurologic_degree, "field 'neurologicDegree'", TextView.class);
    target.erythemaDegree = Utils.findRequiredViewAsType(source, R.id.erythema_degree, "field 'erythemaDegree'", TextView.class);
    // Ids are resolved through R, so renaming one means changing the layout id as well; the id
    // spellings and field names differ and need not match.
    target.firstDayOverallEstimation = Utils.findRequiredViewAsType(source, R.id.first_day_overal_estimatoin, "field 'firstDayOverallEstimation'", TextView.class);
    target.firstDayDescription = Utils.findRequiredViewAsType(source, R.id.report_first_day_description, "field 'firstDayDescription'", TextView.class);
    target.lymphocyteCount = Utils.findRequiredViewAsType(source, R.id.lymphocyte_count, "field 'lymphocyteCount'", TextView.class);
    target.firstWeekOverallEstimation = Utils.findRequiredViewAsType(source, R.id.first_week_overal_estimatoin, "field 'firstWeekOverallEstimation'", TextView.class);
    target.firstWeekDescription = Utils.findRequiredViewAsType(source, R.id.report_first_week_description, "field 'firstWeekDescription'", TextView.class);
    target.neutrophilCount = Utils.findRequiredViewAsType(source, R.id.neutrophil_count, "field 'neutrophilCount'", TextView.class);
    target.plateletCount = Utils.findRequiredViewAsType(source, R.id.platelet_count, "field 'plateletCount'", TextView.class);
    target.secondWeekOverallEstimation = Utils.findRequiredViewAsType(source, R.id.second_week_overal_estimatoin, "field 'secondWeekOverallEstimation'", TextView.class);
    target.secondWeekDescription = Utils.findRequiredViewAsType(source, R.id.report_second_week_description, "field 'secondWeekDescription'", TextView.class);
    // One local is reused for each button, and each button is stored before its listener is set so
    // that unbind can reach it later.
    View view;
    // The quoted text names the handler method and appears only in the error raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.see_recommedation, "method 'showRecommendationPage'");
    recommendationBtn = view;
    // Debouncing ignores further clicks until a re-enable posted to the main thread runs, so a
    // fast double tap calls the activity method once; the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRecommendationPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_back_btn, "method 'backBtn'");
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearDataBtn, "method 'clearData'");
    clearDataBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearData();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_load_btn, "method 'loadReports'");
    loadReportBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadReports();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_sms, "method 'sendSms'");
    goToSmsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveReportBtn, "method 'saveReport'");
    saveReportBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteReport, "method 'deleteReport'");
    deleteReportBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching buttons that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected; activity code that reads
    // them after unbind sees null.
    target.reportUserAge = null;
    target.reportUserName = null;
    target.incidentLocation = null;
    target.reportUserGender = null;
    target.reportIncidentDate = null;
    target.vomitingDegree = null;
    target.nausiaDegree = null;
    target.diarrheaDegree = null;
    target.temperatureDegree = null;
    target.hypotensionDegree = null;
    target.neurologicDegree = null;
    target.erythemaDegree = null;
    target.firstDayOverallEstimation = null;
    target.firstDayDescription = null;
    target.lymphocyteCount = null;
    target.firstWeekOverallEstimation = null;
    target.firstWeekDescription = null;
    target.neutrophilCount = null;
    target.plateletCount = null;
    target.secondWeekOverallEstimation = null;
    target.secondWeekDescription = null;

    // Each listener is detached before its reference is dropped, because the anonymous listener
    // holds the activity and would otherwise keep it reachable from the view.
    recommendationBtn.setOnClickListener(null);
    recommendationBtn = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
    clearDataBtn.setOnClickListener(null);
    clearDataBtn = null;
    loadReportBtn.setOnClickListener(null);
    loadReportBtn = null;
    goToSmsBtn.setOnClickListener(null);
    goToSmsBtn = null;
    saveReportBtn.setOnClickListener(null);
    saveReportBtn = null;
    deleteReportBtn.setOnClickListener(null);
    deleteReportBtn = null;
  }
}
