/*
 * Connects the fields and buttons of AfterFirstWeekSymptomsActivity to views in its layout. The
 * constructor finds each required view by id, writes it straight into the activity's
 * package-visible fields, and attaches debounced click listeners that call onCalculateClick and
 * submit. The two button views are kept so that unbind can detach their listeners. unbind nulls
 * the activity's fields and listeners, and it may run only once.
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

public class AfterFirstWeekSymptomsActivity_ViewBinding implements Unbinder {
    private AfterFirstWeekSymptomsActivity target;

    private View calculateBtn;
    private View submitBtn;

    @UiThread
    public AfterFirstWeekSymptomsActivity_ViewBinding(AfterFirstWeekSymptomsActivity target) {
        // With no explicit root, views are searched inside the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterFirstWeekSymptomsActivity_ViewBinding(final AfterFirstWeekSymptomsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
        // text names the field or method in that error.
        target.neutrophilEdittext = Utils.findRequiredViewAsType(source, R.id.neutrophil_edittext, "field 'neutrophilEdittext'", EditText.class);
        target.plateletEdittext = Utils.findRequiredViewAsType(source, R.id.platelet_edittext, "field 'plateletEdittext'", EditText.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.second_week_description, "field 'description'", EditText.class);
        target.finalEstimateTxt = Utils.findRequiredViewAsType(source, R.id.second_week_final_estimate, "field 'finalEstimateTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.second_week_calculate, "method 'onCalculateClick'");
        calculateBtn = view;
        // DebouncingOnClickListener filters out quick repeated taps before passing a click on to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCalculateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.second_week_submit, "method 'submit'");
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
        AfterFirstWeekSymptomsActivity target = this.target;
        // Clearing target first makes a second call fail here with this message, rather than later
        // on the nulled button views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.neutrophilEdittext = null;
        target.plateletEdittext = null;
        target.description = null;
        target.finalEstimateTxt = null;

        calculateBtn.setOnClickListener(null);
        calculateBtn = null;
        submitBtn.setOnClickListener(null);
        submitBtn = null;
    }
}
