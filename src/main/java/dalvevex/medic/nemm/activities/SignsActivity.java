/*
 * Menu screen with three buttons, each starting one of the symptom screens for the first day, the
 * first week or after the first week; no data is passed to them.
 */
package dalvevex.medic.nemm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dalvevex.medic.nemm.R;

public class SignsActivity extends BaseActivity{

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.symptoms);

    // Binding after setContentView attaches the three click handlers; the View each handler
    // receives is not used.
    ButterKnife.bind(this);

  }

  @OnClick(R.id.first_day_incident_btn)
  public void goToFirstIncident(View v) {
    Intent startActivityIntent = new Intent(this, FirstDaySymptomsActivity.class);
    startActivity(startActivityIntent);
  }

  @OnClick(R.id.first_week_incident_btn)
  public void goToFirstWeek(View v) {
    Intent startActivityIntent = new Intent(this, FirstWeekSymptomsActivity.class);
    startActivity(startActivityIntent);
  }

  @OnClick(R.id.after_first_week_incident_btn)
  public void gotoSecondWeek(View v) {
    Intent startActivityIntent = new Intent(this, AfterFirstWeekSymptomsActivity.class);
    startActivity(startActivityIntent);
  }


}
