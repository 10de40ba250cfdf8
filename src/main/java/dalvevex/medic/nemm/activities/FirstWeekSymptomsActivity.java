/*
 * Collects a first-week lymphocyte count and a free-text note for the record flagged as the
 * default user. onCreate loads the first UserEntity whose isDefaultUser column equals 1 and fills
 * both inputs from it; onCalculateClick grades the typed count into a label without saving
 * anything. submit parses the count and then edits that record in place, writes an edited copy, or
 * creates a new default record, and closes the screen. The userEntity field links onCreate to
 * submit and stays null when no default record exists.
 */
package dalvevex.medic.nemm.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orm.StringUtil;

import dalvevex.medic.nemm.R;
import dalvevex.medic.nemm.entities.UserEntity;

public class FirstWeekSymptomsActivity extends BaseActivity {

  @BindView(R.id.lymphocyte_edittext) EditText lymphocyteEdittext;
  @BindView(R.id.first_week_description) EditText description;
  @BindView(R.id.lymphocyte_estimate) TextView lymphocyteEstimate;

  /**
   * Default record found in onCreate, or null when there is none; submit chooses its save path
   * from this.
   */
  private UserEntity userEntity;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.first_week_symptoms);
    ButterKnife.bind(this);

    // StringUtil.toSQLName maps the property name to its column name; the query runs once to test
    // for a match and again to take the first row.
    if (UserEntity.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser") + " = ? ", "1").size() > 0) {
      userEntity = UserEntity.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser") + " = ? ", "1").get(0);
      // Appending "" makes the value a String, so the text form of setText is used.
      lymphocyteEdittext.setText(userEntity.getLymphocyteValue() + "");
      description.setText(userEntity.getFirstWeekDescription());
    }
  }

  @OnClick(R.id.calculate_btn)
  public void onCalculateClick() {
    // Empty input is shown as the normal grade rather than reported as an error.
    if (lymphocyteEdittext.getText().toString() == null || lymphocyteEdittext.getText().toString().equals(""))
      lymphocyteEstimate.setText(R.string.normal);
    else {
        try {
          // Grades by band: 1500 or more is normal, 801 to 1499 first degree, 501 to 800 second,
          // 301 to 500 third, 1 to 300 fourth; 0 or a negative number falls through to normal. For
          // example, 800 gives second degree and 1200 gives first degree.
          int lymphValue = Integer.parseInt(lymphocyteEdittext.getText().toString());
          if (lymphValue >= 1500)
            lymphocyteEstimate.setText(R.string.normal);
          else if (lymphValue > 800 && lymphValue < 1500)
            lymphocyteEstimate.setText(R.string.one_degree);
          else if (lymphValue > 500 && lymphValue <= 800)
            lymphocyteEstimate.setText(R.string.sec_degree);
          else if (lymphValue > 300 && lymphValue <= 500)
            lymphocyteEstimate.setText(R.string.third_degree);
          else if (lymphValue <= 300 && lymphValue > 0)
            lymphocyteEstimate.setText(R.string.fourth_degree);
          else
            lymphocyteEstimate.setText(R.string.normal);
        } catch (Exception e) {
          // Reached for non-numeric text or a number outside the int range; the label keeps
          // whatever it showed before.
          Toast.makeText(this, getString(R.string.check_your_input), Toast.LENGTH_SHORT).show();
        }
      }
  }

  @OnClick(R.id.first_week_submit_btn)
  public void submit() {
    // Unlike onCalculateClick, an empty field fails to parse here, so nothing is saved and the
    // screen stays open.
    int lymphValue = 0;
    try {
      lymphValue = Integer.parseInt(lymphocyteEdittext.getText().toString());
    } catch (Exception e){
      e.printStackTrace();
      Toast.makeText(this, getString(R.string.check_your_input), Toast.LENGTH_SHORT).show();
      return;
    }

    if (userEntity != null ) {
      // A record already marked saved is not edited: a copy carries the new values, becomes the
      // unsaved, dirty default, and the old record then loses its default flag, so only the copy
      // matches the default-user query afterwards.
      if (userEntity.isUserSaved()) {
        UserEntity newTempUserEntity = userEntity.makeCopyEntity();
        newTempUserEntity.setLymphocyteValue(lymphValue);
        newTempUserEntity.setFirstWeekDescription(description.getText().toString());

        newTempUserEntity.setDirty(true);
        newTempUserEntity.setDefaultUser(true);
        newTempUserEntity.setUserSaved(false);
        newTempUserEntity.save();

        userEntity.setDefaultUser(false);
        userEntity.save();
      } else {
        userEntity.setLymphocyteValue(lymphValue);
        userEntity.setFirstWeekDescription(description.getText().toString());
        userEntity.save();
      }
    } else {
      // This local variable shadows the field, so the field stays null; the new record is created
      // unsaved and flagged as default.
      UserEntity userEntity = new UserEntity();

      userEntity.setUserSaved(false);
      userEntity.setDefaultUser(true);
      userEntity.setLymphocyteValue(lymphValue);
      userEntity.setFirstWeekDescription(description.getText().toString());

      userEntity.save();
    }

    // The screen closes after any of the three save paths; only a parse failure keeps it open.
    finish();
  }
}
