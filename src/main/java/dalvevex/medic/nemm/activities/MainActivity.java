/*
 * Home screen offering four buttons, each of which opens a single other screen: report, patient
 * profile, about and signs. This activity never calls finish, so it stays under whichever screen
 * it opens.
 */
package dalvevex.medic.nemm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import dalvevex.medic.nemm.R;

public class MainActivity extends BaseActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_first);
    // Binding runs after setContentView so the annotated buttons exist in the view tree.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.main_activity_report_btn)
  public void onReportBtnClick() {
    Intent intent = new Intent(this, ReportActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.main_activity_patient_profile_btn)
  public void onProfileBtnClick() {
    Intent intent = new Intent(this, ProfileActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.main_activity_about_btn)
  public void onAboutBtnClick() {
    Intent intent = new Intent(this, AboutActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.main_activity_signs_btn)
  public void onSignsBtnClick() {
    Intent intent = new Intent(this, SignsActivity.class);
    startActivity(intent);
  }


}
