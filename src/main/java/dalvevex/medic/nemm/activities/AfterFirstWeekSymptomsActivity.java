/*
 * Collects neutrophil and platelet counts plus a note, turns the counts into a combined degree
 * from 0 to 4, and stores them on the default UserEntity row. onCreate looks up the row flagged as
 * the default user and, if one exists, pre-fills the three fields from it and keeps it in
 * userEntity. The calculate button only grades the current text and writes the result label; it
 * saves nothing. Submit parses the same fields again, writes them into the loaded row, a copy of
 * it, or a new row, and then closes the screen.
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

public class AfterFirstWeekSymptomsActivity extends BaseActivity {


    @BindView(R.id.neutrophil_edittext)
    EditText neutrophilEdittext;


    @BindView(R.id.platelet_edittext)
    EditText plateletEdittext;


    @BindView(R.id.second_week_description)
    EditText description;


    @BindView(R.id.second_week_final_estimate)
    TextView finalEstimateTxt;


   /**
    * Holds the default-user row loaded in onCreate, or null when none exists; submit uses it to
    * choose between updating the row, copying it or creating a new one.
    */
   private UserEntity userEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_week_symptoms);
        ButterKnife.bind(this);


        // The isDefaultUser field name is mapped to its SQL column and matched against "1". The
        // same query runs again on the next line to take the first match, so when several rows are
        // flagged as default only the first one returned is used.
        if (UserEntity.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser")+" = ? ", "1").size()>0){
            userEntity = UserEntity.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser")+" = ? ", "1").get(0);

            // Numbers are shown through string concatenation, so a stored 0 appears as "0" rather
            // than as an empty field.
            neutrophilEdittext.setText(""+userEntity.getNeutrophilValue());
            plateletEdittext.setText(""+userEntity.getPlateletValue());
            description.setText(userEntity.getSecondWeekDescription());
        }

    }


    @OnClick(R.id.second_week_calculate)
    public void onCalculateClick() {
        // Both degrees start at 0, so an empty field adds nothing and its weight is dropped from
        // the average below.
        int neutrophilDegree = 0;
        int plateletDegree = 0;

        // Non-numeric text or a number too large for an int makes parseInt throw; the toast is
        // shown and the method returns before the label changes.
        if (neutrophilEdittext.getText().toString() != null && !neutrophilEdittext.getText().toString().equals("")) {
            try {
                int neutrophil = Integer.parseInt(neutrophilEdittext.getText().toString());
                // Bands: above 1500 gives 0, exactly 1500 gives 1, 1000–1499 gives 2, 500–999
                // gives 3 and 1–499 gives 4. The value 500 lands in 3 because that branch is
                // tested first, and 0 or a negative value leaves the degree at 0.
                if (neutrophil > 1500) neutrophilDegree = 0;
                else if (neutrophil == 1500) neutrophilDegree = 1;
                else if (neutrophil >= 1000 && neutrophil < 1500) neutrophilDegree = 2;
                else if (neutrophil >= 500 && neutrophil < 1000) neutrophilDegree = 3;
                else if (neutrophil <= 500 && neutrophil > 0) neutrophilDegree = 4;
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.check_your_input), Toast.LENGTH_SHORT).show();
                return;
            }
        }


        if (plateletEdittext.getText().toString() != null && !plateletEdittext.getText().toString().equals("")) {
            try {
                int platelet = Integer.parseInt(plateletEdittext.getText().toString());
                // Bands: 100000 and up gives 0, 60001–99999 gives 1, 30001–60000 gives 2,
                // 20001–30000 gives 3 and 1–20000 gives 4. Exactly 60000 goes to 2, exactly 30000
                // goes to 3, and 0 or a negative value stays at 0.
                if (platelet >= 100000) plateletDegree = 0;
                else if (platelet > 60000 && platelet < 100000) plateletDegree = 1;
                else if (platelet > 30000 && platelet <= 60000) plateletDegree = 2;
                else if (platelet > 20000 && platelet <= 30000) plateletDegree = 3;
                else if (platelet <= 20000 && platelet > 0) plateletDegree = 4;
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.check_your_input), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        float neutrophilPercentage = 0.8f;
        float plateletPercentage = 0.2f;

        // A zero degree drops its weight, so a single abnormal count decides the result alone. For
        // example, neutrophil 800 (degree 3) with platelet 150000 (degree 0) gives 3*0.8/0.8 = 3.
        if (neutrophilDegree == 0) neutrophilPercentage = 0f;
        if (plateletDegree == 0) plateletPercentage = 0f;

        // weighted average of the two degrees over the weights that are in use
        int finalEstimationDegree =  Math.round((neutrophilDegree * neutrophilPercentage + plateletDegree * plateletPercentage) * (1 / (neutrophilPercentage + plateletPercentage)));

        // With both weights in use, neutrophil 1200 (degree 2) and platelet 15000 (degree 4) give
        // (1.6 + 0.8) / 1.0 = 2.4, which rounds to 2. If both degrees are 0, the weight sum is 0,
        // the product becomes NaN, and Math.round returns 0, so the normal label appears. The
        // result always falls between 0 and 4, so one case always matches.
        switch (finalEstimationDegree){
            case 0 : finalEstimateTxt.setText(getString(R.string.normal)); break;
            case 1 : finalEstimateTxt.setText(getString(R.string.one_degree)); break;
            case 2 : finalEstimateTxt.setText(getString(R.string.sec_degree)); break;
            case 3 : finalEstimateTxt.setText(getString(R.string.third_degree)); break;
            case 4 : finalEstimateTxt.setText(getString(R.string.fourth_degree)); break;
        }

    }

    /**
     * Unlike the calculate button, submit reports no bad input: empty or non-numeric counts are
     * stored as 0, and the note is stored as typed.
     */
    @OnClick(R.id.second_week_submit)
    public void submit(){
        int neutrophilValue = 0;
        int plateletValue = 0;
       if (neutrophilEdittext.getText().toString() == null || neutrophilEdittext.getText().toString().equals(""))
            neutrophilValue = 0;
       else {
            try {
                neutrophilValue = Integer.parseInt(neutrophilEdittext.getText().toString());
            } catch (NumberFormatException e) {
                neutrophilValue = 0;
            }
       }

      if (plateletEdittext.getText().toString() == null || plateletEdittext.getText().toString().equals(""))
            plateletValue = 0;
      else {
            try {
                plateletValue = Integer.parseInt(plateletEdittext.getText().toString());
            } catch (NumberFormatException e) {
                plateletValue = 0;
            }
      }




        if (userEntity != null ){
            // For a row already marked as saved, the edits go into a copy instead. The copy
            // becomes the new default, unsaved row, and the original only loses its default flag,
            // so the original's count and note fields are left as they were.
            if (userEntity.isUserSaved()){
                UserEntity newTempUserEntity = userEntity.makeCopyEntity();
                newTempUserEntity.setNeutrophilValue(neutrophilValue);
                newTempUserEntity.setPlateletValue(plateletValue);
                newTempUserEntity.setSecondWeekDescription(description.getText().toString());


                newTempUserEntity.setDirty(true);
                newTempUserEntity.setDefaultUser(true);
                newTempUserEntity.setUserSaved(false);
                newTempUserEntity.save();
                userEntity.setDefaultUser(false);
                userEntity.save();
            }
            else {
                // An unsaved default row is updated in place.
                userEntity.setNeutrophilValue(neutrophilValue);
                userEntity.setPlateletValue(plateletValue);
                userEntity.setSecondWeekDescription(description.getText().toString());

                userEntity.save();

            }
        }

        else {
            // No default row existed, so a new one is created as the default, unsaved row; this
            // local variable shadows the userEntity field.
            UserEntity userEntity = new UserEntity();
            userEntity.setDefaultUser(true);
            userEntity.setUserSaved(false);
            userEntity.setNeutrophilValue(neutrophilValue);
            userEntity.setPlateletValue(plateletValue);
            userEntity.setSecondWeekDescription(description.getText().toString());
            userEntity.save();
        }

            // The screen closes after every submit, including when invalid counts were replaced by
            // 0.
            finish();
    }
}
