/*
 * Edits the patient profile (name, age, accident date and location, gender) of the record flagged
 * as the default user, then moves on to SignsActivity. onCreate loads the first UserEntity whose
 * isDefaultUser column equals 1 and copies it into the form through fillUserData. submitBtn
 * rejects an empty name and then edits that record in place, writes an edited copy when the record
 * is already marked saved, or creates a new default record. The userEntity field carries the
 * loaded record from onCreate to submitBtn.
 */
package dalvevex.medic.nemm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orm.StringUtil;

import dalvevex.medic.nemm.R;
import dalvevex.medic.nemm.entities.UserEntity;

public class ProfileActivity extends BaseActivity {

  @BindView(R.id.editTextUserName) EditText userNameTxt;
  @BindView(R.id.editTextUserAge) EditText userAgeTxt;
  @BindView(R.id.editTextUserLocation) EditText accidentLocationTxt;
  @BindView(R.id.editTextUserDate) MaskedEditText accidentDateTxt;
  @BindView(R.id.genderSpinner) Spinner genderSelector;

  /**
   * Null when no default record exists, which makes submitBtn create a new one.
   */
  private UserEntity userEntity = null;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.patient_profile);

    ButterKnife.bind(this);

    // The property name is mapped to its column name, and the query runs once to test for rows and
    // again to take the first.
    if (UserEntity.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser") + " = ? ", "1").size() > 0) {
      userEntity = UserEntity.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser") + " = ? ", "1").get(0);
      fillUserData();
    }

  }

  /**
   * Expects userEntity to be non-null; it is called only from onCreate after a record was found.
   */
  private void fillUserData() {
    userNameTxt.setText(userEntity.getUserName());
    userAgeTxt.setText(userEntity.getAge());
    accidentDateTxt.setText(userEntity.getAccidentDate());
    accidentLocationTxt.setText(userEntity.getAccidentLocation());
    userNameTxt.setText(userEntity.getUserName());
    // Gender is stored as a spinner position, so the stored value depends on the order of the
    // spinner's entries.
    genderSelector.setSelection(userEntity.getGenderPosition());
  }

  @OnClick(R.id.button)
  public void submitBtn() {
    // Only an empty name or a name of exactly one space is rejected; other blank text such as two
    // spaces passes.
    if (userNameTxt.getText().toString() == null
        || userNameTxt.getText().toString().equals("")
        || userNameTxt.getText().toString().equals(" ")) {
      Toast.makeText(this, getString(R.string.no_data_to_save), Toast.LENGTH_SHORT).show();
      return;
    }

    if (userEntity != null ) {
      // A saved record is left unchanged except for losing its default flag; the edits go into a
      // copy that becomes the dirty, unsaved default.
      if (userEntity.isUserSaved()) {
        UserEntity newTempUserEntity = userEntity.makeCopyEntity();
        newTempUserEntity.setUserName(userNameTxt.getText().toString());
        newTempUserEntity.setAge(userAgeTxt.getText().toString());
        newTempUserEntity.setAccidentDate(accidentDateTxt.getText().toString());
        newTempUserEntity.setAccidentLocation(accidentLocationTxt.getText().toString());
        newTempUserEntity.setGenderPosition(genderSelector.getSelectedItemPosition());

        newTempUserEntity.setDirty(true);
        newTempUserEntity.setDefaultUser(true);
        newTempUserEntity.setUserSaved(false);
        newTempUserEntity.save();

        userEntity.setDefaultUser(false);
        userEntity.save();
      } else {
        userEntity.setUserName(userNameTxt.getText().toString());
        userEntity.setAge(userAgeTxt.getText().toString());
        userEntity.setAccidentDate(accidentDateTxt.getText().toString());
        userEntity.setAccidentLocation(accidentLocationTxt.getText().toString());
        userEntity.setGenderPosition(genderSelector.getSelectedItemPosition());

        userEntity.save();
      }
    } else {
      // This local variable shadows the field; the new record is flagged as default and unsaved.
      UserEntity userEntity = new UserEntity();

      userEntity.setDefaultUser(true);
      userEntity.setUserSaved(false);

      userEntity.setUserName(userNameTxt.getText().toString());
      userEntity.setAge(userAgeTxt.getText().toString());
      userEntity.setAccidentDate(accidentDateTxt.getText().toString());
      userEntity.setAccidentLocation(accidentLocationTxt.getText().toString());
      userEntity.setGenderPosition(genderSelector.getSelectedItemPosition());

      userEntity.save();
    }

    // Every successful save opens SignsActivity and finishes this screen, so back navigation skips
    // the profile form.
    Intent intent = new Intent(this, SignsActivity.class);
    startActivity(intent);
    finish();
  }

}
