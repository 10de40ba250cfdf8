/*
 * Shows a form of first-day symptom spinners and a free-text note, grades each symptom group as
 * the picks change, and stores the picks on the default user record. onCreate binds the views and
 * attaches one listener per symptom group to that group's spinners. If a default user exists in
 * the database, onCreate then restores that user's saved positions, and through those selections
 * the grade labels are filled. Each listener reads the current positions of every spinner in its
 * group rather than the position passed to it, so a group made of several spinners can share one
 * listener. onSubmitClick writes the positions back through one of three save paths and then
 * closes the screen.
 */
package dalvevex.medic.nemm.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orm.StringUtil;

import dalvevex.medic.nemm.R;
import dalvevex.medic.nemm.entities.UserEntity;

/**
 * Spinner choices are kept only as item indexes, so the order of items in each spinner must stay
 * in step with the grade switches below and with indexes already stored on user rows.
 */
public class FirstDaySymptomsActivity extends BaseActivity {
    /**
     * The count and onset spinners share one listener, and each change to either one recomputes
     * the single vomiting grade from both.
     */
    @BindView(R.id.vomiting_times) Spinner vomitingTimesSpinner;
    @BindView(R.id.vomiting_onest_spinner) Spinner vomitingOnestSpinner;

    @BindView(R.id.nausea_degree_spinner) Spinner nauseaDegreeSpinner;

    /**
     * These five spinners feed one weighted diarrhea grade, computed by a listener they all share.
     */
    @BindView(R.id.frequency_stool_spinner) Spinner frequencyStoolSpinner;
    @BindView(R.id.consistency_spinner) Spinner consistencySpinner;
    @BindView(R.id.bleeding_spinner) Spinner bleedingSpinner;
    @BindView(R.id.mucos_spinner) Spinner mucosSpinner;
    @BindView(R.id.abdominal_spinner) Spinner abdominalSpinner;

    /**
     * Each of these four spinners has its own listener, and its position is shown directly as the
     * grade.
     */
    @BindView(R.id.temperature_spinner) Spinner temperatureSpinner;
    @BindView(R.id.blood_pressure_spinner) Spinner bloodPressureSpinner;
    @BindView(R.id.neurologic_spinner) Spinner neurologicSpinner;
    @BindView(R.id.erythema_spinner) Spinner erythemaSpinner;

    /**
     * Free-text note for the first day, saved alongside the spinner indexes.
     */
    @BindView(R.id.first_day_description) EditText description;

    /**
     * Each label shows the grade text for one symptom group and is written only by that group's
     * listener.
     */
    @BindView(R.id.vomiting_estimation) TextView vomitingEstimation;
    @BindView(R.id.nausea_estimation) TextView nauseaEstimation;
    @BindView(R.id.diarrhea_estimation) TextView diarrheaEstimation;
    @BindView(R.id.temperature_estimation) TextView temperatureEstimation;
    @BindView(R.id.blood_pressure_estimation) TextView bloodPressureEstimation;
    @BindView(R.id.neurologic_estimation) TextView neurologicEstimation;
    @BindView(R.id.erythema_estimation) TextView erythemaEstimation;

    /**
     * Default user loaded in onCreate. It stays null when no such row exists, which sends
     * onSubmitClick down the path that creates a new row.
     */
    private UserEntity userEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_day_symptoms);
        // Binding must happen before any listener is attached, since the annotated fields are null
        // until then.
        ButterKnife.bind(this);

        // Listeners are attached before fillUserData runs, so the restored selections reach them
        // and the labels match the stored data rather than staying empty.
        vomitingOnestSpinner.setOnItemSelectedListener(vomitingItemSelectListener);
        vomitingTimesSpinner.setOnItemSelectedListener(vomitingItemSelectListener);

        nauseaDegreeSpinner.setOnItemSelectedListener(nauseaItemSelectListener);

        frequencyStoolSpinner.setOnItemSelectedListener(diarrheaItemSelectListener);
        consistencySpinner.setOnItemSelectedListener(diarrheaItemSelectListener);
        bleedingSpinner.setOnItemSelectedListener(diarrheaItemSelectListener);
        mucosSpinner.setOnItemSelectedListener(diarrheaItemSelectListener);
        abdominalSpinner.setOnItemSelectedListener(diarrheaItemSelectListener);

        temperatureSpinner.setOnItemSelectedListener(temperatureItemSelectListener);
        bloodPressureSpinner.setOnItemSelectedListener(bloodPressureItemSelectListener);
        neurologicSpinner.setOnItemSelectedListener(neurologicItemSelectListener);
        erythemaSpinner.setOnItemSelectedListener(erythemaItemSelectListener);

        // Queries rows whose default-user column, named through the ORM's SQL name conversion,
        // equals 1. When several rows match, only the first one is used.
        if(UserEntity.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser") + " = ? ", "1").size() > 0) {
            userEntity = UserEntity.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser")+ " = ? ", "1").get(0);
            fillUserData();
        }

    }

    /**
     * Copies each stored index and the note into the views. Each setSelection can trigger its
     * group's listener, so the grades follow the stored values.
     */
    private void fillUserData() {
        vomitingOnestSpinner.setSelection(userEntity.getVomitingOnestPos());
        vomitingTimesSpinner.setSelection(userEntity.getVomitingTimesPos());
        nauseaDegreeSpinner.setSelection(userEntity.getNauseaDegreePos());
        frequencyStoolSpinner.setSelection(userEntity.getFrequencyStoolPos());
        consistencySpinner.setSelection(userEntity.getConsistencyPos());
        bleedingSpinner.setSelection(userEntity.getBleedingPos());
        mucosSpinner.setSelection(userEntity.getMucosPos());
        abdominalSpinner.setSelection(userEntity.getAbdominalPos());
        temperatureSpinner.setSelection(userEntity.getTemperaturePos());
        bloodPressureSpinner.setSelection(userEntity.getBloodPressurePos());
        neurologicSpinner.setSelection(userEntity.getNeurologicPos());
        erythemaSpinner.setSelection(userEntity.getErythemaPos());
        description.setText(userEntity.getFirstDayDescriptoin());
    }


    /**
     * Рвота
     */
    AdapterView.OnItemSelectedListener vomitingItemSelectListener = new AdapterView.OnItemSelectedListener() {
        // Combines the count and onset spinners into one vomiting grade, with -1 meaning that the
        // value was not given.
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            int estimationDegree;
            int vomitingTimesDegree = -1;
            int vomitingOnestDegree = -1;
            // Position 0 maps to -1 and positions 1 to 4 map to the same number. Any other
            // position keeps the initial -1 and so counts as not given.
            switch (vomitingTimesSpinner.getSelectedItemPosition()) {
                case 0:
                    vomitingTimesDegree = -1;
                    break;

                case 1:
                    vomitingTimesDegree = 1;
                    break;

                case 2:
                    vomitingTimesDegree = 2;
                    break;

                case 3:
                    vomitingTimesDegree = 3;
                    break;

                case 4:
                    vomitingTimesDegree = 4;
                    break;

                default:
                    break;
            }

            switch (vomitingOnestSpinner.getSelectedItemPosition()) {
                case 0:
                    vomitingOnestDegree =  -1;
                    break;

                case 1:
                    vomitingOnestDegree = 1;
                    break;

                case 2:
                    vomitingOnestDegree = 2;
                    break;

                case 3:
                    vomitingOnestDegree = 3;
                    break;

                case 4:
                    vomitingOnestDegree = 4;
                    break;

                default:
                    break;
            }


            // When both values are given, the grade is the rounded weighted sum on the next line.
            // When only one is given, that value is used unchanged; for example, count at position
            // 3 with onset at 0 gives grade 3. When neither is given, the result is -1.
            if(vomitingOnestDegree != -1  && vomitingTimesDegree != -1) {
                estimationDegree = (int)Math.round(vomitingOnestDegree*0.7 + vomitingTimesDegree*0.3);
            } else if (vomitingOnestDegree != -1) {
                estimationDegree = vomitingOnestDegree;
            } else if (vomitingTimesDegree != -1) {
                estimationDegree = vomitingTimesDegree;
            } else {
                estimationDegree = -1;
            }

            // Both -1 and 0 show the normal text. Any value outside -1 to 4 hits the default and
            // leaves the label showing its previous text.
            switch (estimationDegree) {
                case -1:
                    vomitingEstimation.setText(getString(R.string.normal));
                    break;

                case 0:
                    vomitingEstimation.setText(getString(R.string.normal));
                    break;

                case 1:
                    vomitingEstimation.setText(getString(R.string.one_degree));
                    break;

                case 2:
                    vomitingEstimation.setText(getString(R.string.sec_degree));
                    break;

                case 3:
                    vomitingEstimation.setText(getString(R.string.third_degree));
                    break;

                case 4:
                    vomitingEstimation.setText(getString(R.string.fourth_degree));
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Тошнота
     */

    AdapterView.OnItemSelectedListener nauseaItemSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            // The position is the grade: 0 shows normal, 1 to 4 show the matching degree, and any
            // other position leaves the label unchanged.
            switch (nauseaDegreeSpinner.getSelectedItemPosition()) {
                case 0:
                    nauseaEstimation.setText(getString(R.string.normal));
                    break;

                case 1:
                    nauseaEstimation.setText(getString(R.string.one_degree));
                    break;

                case 2:
                    nauseaEstimation.setText(getString(R.string.sec_degree));
                    break;

                case 3:
                    nauseaEstimation.setText(getString(R.string.third_degree));
                    break;

                case 4:
                    nauseaEstimation.setText(getString(R.string.fourth_degree));
                    break;

                default:
                    break;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };


    /**
     * Диарея
     */
    AdapterView.OnItemSelectedListener diarrheaItemSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            // Relative weights of the five stool signs. They sum to 1 only when every sign is
            // present; the division below rescales them to the signs actually present.
            float frequencyPresent = 0.2f;
            float consistencyPresent = 0.25f;
            float bleedingPresent = 0.50f;
            float painPresent = 0.03f;
            float mucusPresent = 0.02f;

            // Each spinner position is used directly as that sign's grade.
            int frequencyDegree = frequencyStoolSpinner.getSelectedItemPosition();
            int consistencyDegree = consistencySpinner.getSelectedItemPosition();
            int bleedingDegree = bleedingSpinner.getSelectedItemPosition();
            int painDegree = abdominalSpinner.getSelectedItemPosition();
            int mucusDegree = mucosSpinner.getSelectedItemPosition();

            // A sign whose spinner is at 0 gets weight 0. Without this, an absent sign would pull
            // the average toward normal instead of simply dropping out.
            if(frequencyDegree == 0) frequencyPresent = 0;
            if(consistencyDegree == 0) consistencyPresent = 0;
            if(bleedingDegree == 0) bleedingPresent = 0;
            if(painDegree == 0) painPresent = 0;
            if(mucusDegree == 0) mucusPresent = 0;

            // Rounded weighted mean of the present grades. With frequency 2 and consistency 1
            // only, (2*0.2 + 1*0.25) / (0.2 + 0.25) = 0.65 / 0.45 ≈ 1.44, which rounds to 1. When
            // all five spinners are at 0, the divisor is 0, 1/0f is infinity, 0 times infinity is
            // NaN, and Math.round(NaN) returns 0, so the label shows normal.
            int finalEstimationDegree =  Math.round((frequencyDegree * frequencyPresent + consistencyDegree * consistencyPresent + bleedingDegree * bleedingPresent + painDegree * painPresent + mucusDegree * mucusPresent) * (1/(frequencyPresent + consistencyPresent + bleedingPresent + painPresent + mucusPresent)));

            // A weighted mean never exceeds the largest single grade, so with positions 0 to 4 the
            // result stays within 0 to 4. A larger position could produce a value that falls to
            // the default and leaves the text unchanged.
            switch (finalEstimationDegree) {

                case 0:
                    diarrheaEstimation.setText(getString(R.string.normal));
                    break;

                case 1:
                    diarrheaEstimation.setText(getString(R.string.one_degree));
                    break;

                case 2:
                    diarrheaEstimation.setText(getString(R.string.sec_degree));
                    break;

                case 3:
                    diarrheaEstimation.setText(getString(R.string.third_degree));
                    break;

                case 4:
                    diarrheaEstimation.setText(getString(R.string.fourth_degree));
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Темпиратура
     */

    AdapterView.OnItemSelectedListener temperatureItemSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
           // This is a single-spinner group, so the position maps straight to the grade text, as
           // it does for nausea.
           switch (temperatureSpinner.getSelectedItemPosition()) {
               case 0:
                   temperatureEstimation.setText(getString(R.string.normal));
                   break;

               case 1:
                   temperatureEstimation.setText(getString(R.string.one_degree));
                   break;

               case 2:
                   temperatureEstimation.setText(getString(R.string.sec_degree));
                   break;

               case 3:
                   temperatureEstimation.setText(getString(R.string.third_degree));
                   break;

               case 4:
                   temperatureEstimation.setText(getString(R.string.fourth_degree));
                   break;

               default:
                   break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };


    /**
     * Кровяное давление
     */
    AdapterView.OnItemSelectedListener bloodPressureItemSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            // Same direct mapping: positions outside 0 to 4 keep the previous label text.
            switch (bloodPressureSpinner.getSelectedItemPosition()) {
                case 0:
                    bloodPressureEstimation.setText(getString(R.string.normal));
                    break;

                case 1:
                    bloodPressureEstimation.setText(getString(R.string.one_degree));
                    break;

                case 2:
                    bloodPressureEstimation.setText(getString(R.string.sec_degree));
                    break;

                case 3:
                    bloodPressureEstimation.setText(getString(R.string.third_degree));
                    break;

                case 4:
                    bloodPressureEstimation.setText(getString(R.string.fourth_degree));
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };


    /**
     * Неврологические проявления
     */
    AdapterView.OnItemSelectedListener neurologicItemSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            // Same direct position-to-grade mapping as the other single-spinner groups.
            switch (neurologicSpinner.getSelectedItemPosition()) {
                case 0:
                    neurologicEstimation.setText(getString(R.string.normal));
                    break;

                case 1:
                    neurologicEstimation.setText(getString(R.string.one_degree));
                    break;

                case 2:
                    neurologicEstimation.setText(getString(R.string.sec_degree));
                    break;

                case 3:
                    neurologicEstimation.setText(getString(R.string.third_degree));
                    break;

                case 4:
                    neurologicEstimation.setText(getString(R.string.fourth_degree));
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };


    /**
     * Эритема
     */
    AdapterView.OnItemSelectedListener erythemaItemSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            // Same direct mapping. This is the last group that shares nothing with the others.
            switch (erythemaSpinner.getSelectedItemPosition()) {
                case 0:
                    erythemaEstimation.setText(getString(R.string.normal));
                    break;

                case 1:
                    erythemaEstimation.setText(getString(R.string.one_degree));
                    break;

                case 2:
                    erythemaEstimation.setText(getString(R.string.sec_degree));
                    break;

                case 3:
                    erythemaEstimation.setText(getString(R.string.third_degree));
                    break;

                case 4:
                    erythemaEstimation.setText(getString(R.string.fourth_degree));
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };



    /**
     * Saves the current picks on the default user and closes the screen. A saved user is versioned
     * through a copy, an unsaved default user is edited in place, and when no default user exists
     * a new one is created.
     */
    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {

        // A user already flagged as saved is not edited in place. A copy takes the new picks and
        // becomes the default, flagged dirty and unsaved, while the original keeps its data and
        // only loses its default flag.
        if(userEntity != null) {
            if(userEntity.isUserSaved()) {
                // The copy supplies every other field of the user; only the first-day fields and
                // three flags are overwritten after it.
                UserEntity newTempUserEntity = userEntity.makeCopyEntity();
                newTempUserEntity.setVomitingOnestPos(vomitingOnestSpinner.getSelectedItemPosition());
                newTempUserEntity.setVomitingTimesPos(vomitingTimesSpinner.getSelectedItemPosition());
                newTempUserEntity.setNauseaDegreePos(nauseaDegreeSpinner.getSelectedItemPosition());
                newTempUserEntity.setFrequencyStoolPos(frequencyStoolSpinner.getSelectedItemPosition());
                newTempUserEntity.setConsistencyPos(consistencySpinner.getSelectedItemPosition());
                newTempUserEntity.setBleedingPos(bleedingSpinner.getSelectedItemPosition());
                newTempUserEntity.setMucosPos(mucosSpinner.getSelectedItemPosition());
                newTempUserEntity.setAbdominalPos(abdominalSpinner.getSelectedItemPosition());
                newTempUserEntity.setTemperaturePos(temperatureSpinner.getSelectedItemPosition());
                newTempUserEntity.setBloodPressurePos(bloodPressureSpinner.getSelectedItemPosition());
                newTempUserEntity.setNeurologicPos(neurologicSpinner.getSelectedItemPosition());
                newTempUserEntity.setErythemaPos(erythemaSpinner.getSelectedItemPosition());
                newTempUserEntity.setFirstDayDescriptoin(description.getText().toString());
                newTempUserEntity.setDirty(true);
                newTempUserEntity.setDefaultUser(true);
                newTempUserEntity.setUserSaved(false);
                // The copy is stored before the original loses its default flag. Reversing the
                // order would leave a moment with no default row for the lookup in onCreate.
                newTempUserEntity.save();

                userEntity.setDefaultUser(false);
                userEntity.save();
            } else {

                // The user is not yet flagged as saved, so the same row is updated with the new
                // picks and its flags are left as they were.
                userEntity.setVomitingOnestPos(vomitingOnestSpinner.getSelectedItemPosition());
                userEntity.setVomitingTimesPos(vomitingTimesSpinner.getSelectedItemPosition());
                userEntity.setNauseaDegreePos(nauseaDegreeSpinner.getSelectedItemPosition());
                userEntity.setFrequencyStoolPos(frequencyStoolSpinner.getSelectedItemPosition());
                userEntity.setConsistencyPos(consistencySpinner.getSelectedItemPosition());
                userEntity.setBleedingPos(bleedingSpinner.getSelectedItemPosition());
                userEntity.setMucosPos(mucosSpinner.getSelectedItemPosition());
                userEntity.setAbdominalPos(abdominalSpinner.getSelectedItemPosition());
                userEntity.setTemperaturePos(temperatureSpinner.getSelectedItemPosition());
                userEntity.setBloodPressurePos(bloodPressureSpinner.getSelectedItemPosition());
                userEntity.setNeurologicPos(neurologicSpinner.getSelectedItemPosition());
                userEntity.setErythemaPos(erythemaSpinner.getSelectedItemPosition());
                userEntity.setFirstDayDescriptoin(description.getText().toString());
                userEntity.save();
            }
        } else {
            // No default user exists, so a new row is created as the default, not dirty and not
            // saved. This local variable shadows the field, which therefore stays null.
            UserEntity userEntity = new UserEntity();
            userEntity.setDefaultUser(true);
            userEntity.setDirty(false);
            userEntity.setUserSaved(false);
            userEntity.setVomitingOnestPos(vomitingOnestSpinner.getSelectedItemPosition());
            userEntity.setVomitingTimesPos(vomitingTimesSpinner.getSelectedItemPosition());
            userEntity.setNauseaDegreePos(nauseaDegreeSpinner.getSelectedItemPosition());
            userEntity.setFrequencyStoolPos(frequencyStoolSpinner.getSelectedItemPosition());
            userEntity.setConsistencyPos(consistencySpinner.getSelectedItemPosition());
            userEntity.setBleedingPos(bleedingSpinner.getSelectedItemPosition());
            userEntity.setMucosPos(mucosSpinner.getSelectedItemPosition());
            userEntity.setAbdominalPos(abdominalSpinner.getSelectedItemPosition());
            userEntity.setTemperaturePos(temperatureSpinner.getSelectedItemPosition());
            userEntity.setBloodPressurePos(bloodPressureSpinner.getSelectedItemPosition());
            userEntity.setNeurologicPos(neurologicSpinner.getSelectedItemPosition());
            userEntity.setErythemaPos(erythemaSpinner.getSelectedItemPosition());
            userEntity.setFirstDayDescriptoin(description.getText().toString());
            userEntity.save();
        }

        // finish runs after whichever save path was taken and returns to the previous screen.
        finish();
    }
}
