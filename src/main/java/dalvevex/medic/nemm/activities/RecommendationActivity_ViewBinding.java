/*
 * Looks up the recommendation text view in a RecommendationActivity's view tree and stores it in
 * the activity's field. unbind clears that field again and may run only once; a second call
 * throws.
 */
package dalvevex.medic.nemm.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalvevex.medic.nemm.R;

public class RecommendationActivity_ViewBinding implements Unbinder {
  private RecommendationActivity target;

  @UiThread
  public RecommendationActivity_ViewBinding(RecommendationActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendationActivity_ViewBinding(RecommendationActivity target, View source) {
    this.target = target;

    target.recommendationTxt = Utils.findRequiredViewAsType(source, R.id.recommendation_txt, "field 'recommendationTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendationTxt = null;
  }
}
