/*
 * Shows a severity report for the patient profile flagged as default in the Sugar ORM database,
 * grading each first-day symptom and each blood count as normal or first to fourth degree.
 * onCreate binds the views, loads the default profile, then fillData copies the patient details
 * and createReport computes the grades and writes them into TextViews. Those TextViews are the
 * only place the grades are kept, so the merge methods read their text back when building the SMS
 * text. The userEntity field is shared by every click handler: the load dialogs replace it and
 * move the default flag, while save, clear and delete persist, unflag or remove it and then close
 * the screen.
 */
package dalvevex.medic.nemm.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orm.StringUtil;
import com.orm.SugarRecord;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import dalvevex.medic.nemm.R;
import dalvevex.medic.nemm.entities.UserEntity;
import dalvevex.medic.nemm.helper.JalaliCalendar;

/**
 * For reporting
 */
public class ReportActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate; used for resources and toasts, including inside the dialog
     * click callbacks where "this" would be the listener.
     */
    private Context context;
    /**
     * Profile currently on screen. It stays null when no default profile existed at start and none
     * was loaded, which is why the button handlers check it before use.
     */
    private UserEntity userEntity;

    /**
     * All views below are injected by ButterKnife.bind in onCreate; the merge methods read the
     * grade texts back from them, so they hold the report state.
     */
    @BindView(R.id.reportUserName)
    TextView reportUserName;
    @BindView(R.id.reportUserAge)
    TextView reportUserAge;
    @BindView(R.id.reportUserGender)
    TextView reportUserGender;
    @BindView(R.id.reportIncidentDate)
    TextView reportIncidentDate;
    @BindView(R.id.incident_location)
    TextView incidentLocation;
    @BindView(R.id.vomiting_degree)
    TextView vomitingDegree;
    @BindView(R.id.nausia_degree)
    TextView nausiaDegree;
    @BindView(R.id.diarrhea_degree)
    TextView diarrheaDegree;
    @BindView(R.id.temperature_degree)
    TextView temperatureDegree;
    @BindView(R.id.hypotension_degree)
    TextView hypotensionDegree;
    @BindView(R.id.neurologic_degree)
    TextView neurologicDegree;
    @BindView(R.id.erythema_degree)
    TextView erythemaDegree;
    @BindView(R.id.first_day_overal_estimatoin)
    TextView firstDayOverallEstimation;//result
    @BindView(R.id.report_first_day_description)
    TextView firstDayDescription;//desc of first day

    @BindView(R.id.lymphocyte_count)
    TextView lymphocyteCount;
    @BindView(R.id.first_week_overal_estimatoin)
    TextView firstWeekOverallEstimation;//result
    @BindView(R.id.report_first_week_description)
    TextView firstWeekDescription;//desc of first week

    @BindView(R.id.neutrophil_count)
    TextView neutrophilCount;
    @BindView(R.id.platelet_count)
    TextView plateletCount;
    @BindView(R.id.second_week_overal_estimatoin)
    TextView secondWeekOverallEstimation;//result
    @BindView(R.id.report_second_week_description)
    TextView secondWeekDescription;//desc of second week


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report);
        context = this;
        // Binding must come before fillData and createReport, because both write into the injected
        // views.
        ButterKnife.bind(this);

        //check if there is a user entity which is default
        if (SugarRecord.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser") + " = ? ", "1").size() > 0) {
            // The same query runs twice; the first run only checks the list is non-empty so get(0)
            // cannot throw. When several rows carry the default flag, the first one returned is
            // shown.
            userEntity = SugarRecord.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser") + " = ? ", "1").get(0);
            // fillData runs before createReport. Without a default profile both are skipped, the
            // views keep their layout text and userEntity stays null.
            fillData();
            createReport();
        }


    }

    /**
     * set received data to view
     */
    private void fillData() {
        // Copies the identity and incident fields straight from the entity; callers only reach
        // here after userEntity has been set.
        reportUserName.setText(userEntity.getUserName());
        reportUserAge.setText(userEntity.getAge());
        String[] genderArray = context.getResources().getStringArray(R.array.gender);
        // Gender position 0 (not given) leaves that view empty, so no earlier profile's gender
        // stays; any other position indexes the gender string array directly and must be within
        // its length.
        if (userEntity.getGenderPosition() != 0)
            reportUserGender.setText(genderArray[userEntity.getGenderPosition()]);
        else reportUserGender.setText("");
        reportIncidentDate.setText(userEntity.getAccidentDate());
        incidentLocation.setText(userEntity.getAccidentLocation());
    }

    /**
     * calculate results based on our formulas
     */
    private void createReport() {
        //calculate first day's result
        int vomitingEstimationDegree;
        // Degrees run from 0 to 4. These defaults stay 0 when a stored position is outside 0..4,
        // because the switches below have no default branch.
        int nausiaEstimationDegree = 0;
        int diarrheaEstimationDegree;
        int temperatureEstimationDegree = 0;
        int hypotensionEstimationDegree = 0;
        int neurologicEstimationDegree = 0;
        int erythemaEstimationDegree = 0;

        //percentage for each estimation
        float vomitingPercentage = 0.2f;
        // The seven first-day weights add up to 1.0 (0.2+0.2+0.1+0.1+0.1+0.1+0.2). Later, a weight
        // is zeroed when its symptom grades 0 and the remaining weights are rescaled.
        float nausiaPercentage = 0.2f;
        float diarrheaPercentage = 0.1f;
        float temperaturePercentage = 0.1f;
        float hypotensionPercentage = 0.1f;
        float neurologicPercentage = 0.1f;
        float erythemaPercentage = 0.2f;

        //result for vomiting
        int vomitingTimesDegree = -1;
        // -1 marks a vomiting answer that was not given; position 0 maps to -1 and positions 1..4
        // map to the same number.
        int vomitingOnestDegree = -1;

        // Maps the vomiting-times position to its degree; a position outside 0..4 leaves it at -1.
        switch (userEntity.getVomitingTimesPos()) {
            case 0: {
                vomitingTimesDegree = -1;
                break;
            }
            case 1: {
                vomitingTimesDegree = 1;
                break;
            }
            case 2: {
                vomitingTimesDegree = 2;
                break;
            }
            case 3: {
                vomitingTimesDegree = 3;
                break;
            }
            case 4: {
                vomitingTimesDegree = 4;
                break;
            }
        }


        // Maps the vomiting-onset position to its degree, with the same 0 to -1 rule.
        switch (userEntity.getVomitingOnestPos()) {
            case 0: {
                vomitingOnestDegree = -1;
                break;
            }
            case 1: {
                vomitingOnestDegree = 1;
                break;
            }
            case 2: {
                vomitingOnestDegree = 2;
                break;
            }
            case 3: {
                vomitingOnestDegree = 3;
                break;
            }
            case 4: {
                vomitingOnestDegree = 4;
                break;
            }
        }
        // When both answers exist, the onset weighs 0.7 and the times 0.3; otherwise whichever
        // exists is used alone. For example, times 1 and onset 4 give round(2.8 + 0.3) =
        // round(3.1) = 3. Math.round on a double returns long, hence the cast.
        if (vomitingOnestDegree != -1 && vomitingTimesDegree != -1)
            vomitingEstimationDegree = (int) (Math.round((vomitingOnestDegree * 0.7) + (vomitingTimesDegree * 0.3)));
        else if (vomitingOnestDegree != -1)
            vomitingEstimationDegree = vomitingOnestDegree;
        else if (vomitingTimesDegree != -1)
            vomitingEstimationDegree = vomitingTimesDegree;
        else
            vomitingEstimationDegree = -1;
        // Both -1 and 0 display as normal; any value outside -1..4 leaves the view's text
        // unchanged.
        switch (vomitingEstimationDegree) {
            case -1: {
                vomitingDegree.setText(getString(R.string.normal));
                break;
            }
            case 0: {
                vomitingDegree.setText(getString(R.string.normal));
                break;
            }
            case 1: {
                vomitingDegree.setText(getString(R.string.one_degree));
                break;
            }
            case 2: {
                vomitingDegree.setText(getString(R.string.sec_degree));
                break;
            }
            case 3: {
                vomitingDegree.setText(getString(R.string.third_degree));
                break;
            }
            case 4: {
                vomitingDegree.setText(getString(R.string.fourth_degree));
                break;
            }
        }


        //result for nausia
        switch (userEntity.getNauseaDegreePos()) {
            case 0: {
                // The nausea position is used as the degree itself. The temperature, blood
                // pressure, neurologic and erythema switches below use the same one-to-one
                // mapping, setting both the label and the degree variable.
                nausiaDegree.setText(getString(R.string.normal));
                nausiaEstimationDegree = 0;
                break;
            }
            case 1: {
                nausiaDegree.setText(getString(R.string.one_degree));
                nausiaEstimationDegree = 1;
                break;
            }
            case 2: {
                nausiaDegree.setText(getString(R.string.sec_degree));
                nausiaEstimationDegree = 2;
                break;
            }
            case 3: {
                nausiaDegree.setText(getString(R.string.third_degree));
                nausiaEstimationDegree = 3;
                break;
            }
            case 4: {
                nausiaDegree.setText(getString(R.string.fourth_degree));
                nausiaEstimationDegree = 4;
                break;
            }
        }


        //result for diarrhea
        float frequencyPercentage = 0.2f;
        // The five diarrhea sub-weights 0.2, 0.25, 0.5, 0.03 and 0.02 add up to 1.0. Each stored
        // position is used directly as that sign's 0..4 degree.
        float stoolConsistencyPercentage = 0.25f;
        float stoolBloodPercentage = 0.5f;
        float abdominalPercentage = 0.03f;
        float mucusPercentage = 0.02f;
        int frequencyDegree = userEntity.getFrequencyStoolPos();
        int stoolConsistencyDegree = userEntity.getConsistencyPos();
        int bloodDegree = userEntity.getBleedingPos();
        int abdominalDegree = userEntity.getAbdominalPos();
        int mucusDegree = userEntity.getMucosPos();
        // A sub-weight is dropped when its degree is 0, so the result averages only the signs that
        // are present instead of being pulled toward normal by absent ones.
        if (frequencyDegree == 0)
            frequencyPercentage = 0;
        if (stoolConsistencyDegree == 0)
            stoolConsistencyPercentage = 0;
        if (bloodDegree == 0)
            stoolBloodPercentage = 0;
        if (abdominalDegree == 0)
            abdominalPercentage = 0;
        if (mucusDegree == 0)
            mucusPercentage = 0;
        // The inverse of the remaining weights rescales them to sum to 1. Example: frequency 2,
        // consistency 1, others 0 give weights 0.2+0.25=0.45, a weighted sum of 0.4+0.25=0.65, and
        // 0.65/0.45 ≈ 1.44, which rounds to 1. When all five degrees are 0, weight is Infinity, 0
        // × Infinity is NaN, and Math.round(NaN) returns 0, so the grade reads normal.
        float weight = (1f / (frequencyPercentage + stoolConsistencyPercentage
                + stoolBloodPercentage + abdominalPercentage + mucusPercentage));
        diarrheaEstimationDegree = Math.round(((frequencyDegree * frequencyPercentage)
                + (stoolConsistencyDegree * stoolConsistencyPercentage)
                + (bloodDegree * stoolBloodPercentage)
                + (abdominalDegree * abdominalPercentage)
                + (mucusDegree * mucusPercentage)) * weight);
        // A rounded result outside 0..4 leaves the diarrhea view's text unchanged.
        switch (diarrheaEstimationDegree) {
            case 0: {
                diarrheaDegree.setText(getString(R.string.normal));
                break;
            }
            case 1: {
                diarrheaDegree.setText(getString(R.string.one_degree));
                break;
            }
            case 2: {
                diarrheaDegree.setText(getString(R.string.sec_degree));
                break;
            }
            case 3: {
                diarrheaDegree.setText(getString(R.string.third_degree));
                break;
            }
            case 4: {
                diarrheaDegree.setText(getString(R.string.fourth_degree));
                break;
            }
        }


        //result for temperature
        switch (userEntity.getTemperaturePos()) {
            case 0: {
                temperatureDegree.setText(getString(R.string.normal));
                temperatureEstimationDegree = 0;
                break;
            }
            case 1: {
                temperatureDegree.setText(getString(R.string.one_degree));
                temperatureEstimationDegree = 1;
                break;
            }
            case 2: {
                temperatureDegree.setText(getString(R.string.sec_degree));
                temperatureEstimationDegree = 2;
                break;
            }
            case 3: {
                temperatureDegree.setText(getString(R.string.third_degree));
                temperatureEstimationDegree = 3;
                break;
            }
            case 4: {
                temperatureDegree.setText(getString(R.string.fourth_degree));
                temperatureEstimationDegree = 4;
                break;
            }
        }

        //result for hypotension
        switch (userEntity.getBloodPressurePos()) {
            case 0: {
                hypotensionDegree.setText(getString(R.string.normal));
                hypotensionEstimationDegree = 0;
                break;
            }
            case 1: {
                hypotensionDegree.setText(getString(R.string.one_degree));
                hypotensionEstimationDegree = 1;
                break;
            }
            case 2: {
                hypotensionDegree.setText(getString(R.string.sec_degree));
                hypotensionEstimationDegree = 2;
                break;
            }
            case 3: {
                hypotensionDegree.setText(getString(R.string.third_degree));
                hypotensionEstimationDegree = 3;
                break;
            }
            case 4: {
                hypotensionDegree.setText(getString(R.string.fourth_degree));
                hypotensionEstimationDegree = 4;
                break;
            }
        }

        //result for neurologic
        switch (userEntity.getNeurologicPos()) {
            case 0: {
                neurologicDegree.setText(getString(R.string.normal));
                neurologicEstimationDegree = 0;
                break;
            }
            case 1: {
                neurologicDegree.setText(getString(R.string.one_degree));
                neurologicEstimationDegree = 1;
                break;
            }
            case 2: {
                neurologicDegree.setText(getString(R.string.sec_degree));
                neurologicEstimationDegree = 2;
                break;
            }
            case 3: {
                neurologicDegree.setText(getString(R.string.third_degree));
                neurologicEstimationDegree = 3;
                break;
            }
            case 4: {
                neurologicDegree.setText(getString(R.string.fourth_degree));
                neurologicEstimationDegree = 4;
                break;
            }
        }

        //result for erythema
        switch (userEntity.getErythemaPos()) {
            case 0: {
                erythemaDegree.setText(getString(R.string.normal));
                erythemaEstimationDegree = 0;
                break;
            }
            case 1: {
                erythemaDegree.setText(getString(R.string.one_degree));
                erythemaEstimationDegree = 1;
                break;
            }
            case 2: {
                erythemaDegree.setText(getString(R.string.sec_degree));
                erythemaEstimationDegree = 2;
                break;
            }
            case 3: {
                erythemaDegree.setText(getString(R.string.third_degree));
                erythemaEstimationDegree = 3;
                break;
            }
            case 4: {
                erythemaDegree.setText(getString(R.string.fourth_degree));
                erythemaEstimationDegree = 4;
                break;
            }
        }


        // Zeroing a symptom's weight when its degree is 0, or -1 for an unanswered vomiting, makes
        // the overall grade an average over the symptoms that are present.
        if (vomitingEstimationDegree <= 0)
            vomitingPercentage = 0f;
        if (diarrheaEstimationDegree == 0)
            diarrheaPercentage = 0f;
        if (nausiaEstimationDegree == 0)
            nausiaPercentage = 0f;
        if (temperatureEstimationDegree == 0)
            temperaturePercentage = 0f;
        if (hypotensionEstimationDegree == 0)
            hypotensionPercentage = 0f;
        if (neurologicEstimationDegree == 0)
            neurologicPercentage = 0f;
        if (erythemaEstimationDegree == 0)
            erythemaPercentage = 0f;
        // Rescales the kept weights to sum to 1. Example: vomiting 4 and temperature 1 with all
        // others 0 leave weights 0.2+0.1=0.3; the weighted sum 0.8+0.1=0.9 times 1/0.3 gives 3,
        // third degree. If every weight was zeroed, the division gives Infinity, the product is
        // NaN, and Math.round turns it into 0 (normal).
        float finalWeightDegree = 1f / (vomitingPercentage + diarrheaPercentage + nausiaPercentage + temperaturePercentage
                + hypotensionPercentage + neurologicPercentage + erythemaPercentage);
        int calculatedResultForFirstDayEstimation = Math.round((
                (vomitingEstimationDegree * vomitingPercentage)
                        + (diarrheaEstimationDegree * diarrheaPercentage) + (nausiaEstimationDegree * nausiaPercentage)
                        + (temperatureEstimationDegree * temperaturePercentage) + (hypotensionEstimationDegree * hypotensionPercentage)
                        + (neurologicEstimationDegree * neurologicPercentage) + (erythemaEstimationDegree * erythemaPercentage))
                * finalWeightDegree);
        // Shows the combined first-day grade; a value outside 0..4 leaves the text as it was.
        switch (calculatedResultForFirstDayEstimation) {
            case 0: {
                firstDayOverallEstimation.setText(getString(R.string.normal));
                break;
            }
            case 1: {
                firstDayOverallEstimation.setText(getString(R.string.one_degree));
                break;
            }
            case 2: {
                firstDayOverallEstimation.setText(getString(R.string.sec_degree));
                break;
            }
            case 3: {
                firstDayOverallEstimation.setText(getString(R.string.third_degree));
                break;
            }
            case 4: {
                firstDayOverallEstimation.setText(getString(R.string.fourth_degree));
                break;
            }
        }//End region of calculating the estimation result for first day culmination

        //get the description for first day
        firstDayDescription.setText(userEntity.getFirstDayDescriptoin());


        //set the lymphocyte count
        lymphocyteCount.setText("" + userEntity.getLymphocyteValue());

        //result for the first week(lymphocyte calculation)
        int lymphValue = userEntity.getLymphocyteValue();
        // Lymphocyte bands: 1500 and up is normal, 801..1499 first degree, 501..800 second,
        // 301..500 third, 1..300 fourth. Zero or negative falls through to the final else and also
        // reads normal. For example, 650 gives second degree. setText with a resource id resolves
        // the string itself.
        if (lymphValue >= 1500) {
            firstWeekOverallEstimation.setText(R.string.normal);
        } else if (lymphValue > 800 && lymphValue < 1500) {
            firstWeekOverallEstimation.setText(R.string.one_degree);
        } else if (lymphValue > 500 && lymphValue <= 800) {
            firstWeekOverallEstimation.setText(R.string.sec_degree);
        } else if (lymphValue > 300 && lymphValue <= 500) {
            firstWeekOverallEstimation.setText(R.string.third_degree);
        } else if (lymphValue <= 300 && lymphValue > 0) {
            firstWeekOverallEstimation.setText(R.string.fourth_degree);
        } else
            firstWeekOverallEstimation.setText(R.string.normal);


        //set the description of first week
        firstWeekDescription.setText(userEntity.getFirstWeekDescription());

        // Neutrophils weigh 0.8 and platelets 0.2 in the second-week grade. Each degree stays 0
        // when its count is zero or negative, because no branch below matches.
        float neutrophilFinalWeight = 0.8f;
        float plateletFinalWeight = 0.2f;
        int neutrophilEstimationDegree = 0;
        int plateletEstimationDegree = 0;
        // The "" + prefix turns the int count into text; TextView.setText with a bare int would
        // treat it as a string resource id.
        neutrophilCount.setText("" + userEntity.getNeutrophilValue());
        int neutrophil = userEntity.getNeutrophilValue();
        // Neutrophil bands: above 1500 gives 0, exactly 1500 gives 1, 1000..1499 gives 2, 500..999
        // gives 3, 1..499 gives 4. A count of 500 is caught by the third-degree branch first.
        if (neutrophil > 1500)
            neutrophilEstimationDegree = 0;
        else if (neutrophil == 1500)
            neutrophilEstimationDegree = 1;
        else if (neutrophil >= 1000 && neutrophil < 1500)
            neutrophilEstimationDegree = 2;
        else if (neutrophil >= 500 && neutrophil < 1000)
            neutrophilEstimationDegree = 3;
        else if (neutrophil <= 500 && neutrophil > 0)
            neutrophilEstimationDegree = 4;


        plateletCount.setText("" + userEntity.getPlateletValue());

        int platelet = userEntity.getPlateletValue();
        // Platelet bands: 100000 and up gives 0, 60001..99999 gives 1, 30001..60000 gives 2,
        // 20001..30000 gives 3, 1..20000 gives 4.
        if (platelet >= 100000)
            plateletEstimationDegree = 0;
        else if (platelet > 60000 && platelet < 100000)
            plateletEstimationDegree = 1;
        else if (platelet > 30000 && platelet <= 60000)
            plateletEstimationDegree = 2;
        else if (platelet > 20000 && platelet <= 30000)
            plateletEstimationDegree = 3;
        else if (platelet <= 20000 && platelet > 0)
            plateletEstimationDegree = 4;

        // As in the first-day grade, a count graded 0 drops its weight so only the abnormal count
        // decides the result.
        if (neutrophilEstimationDegree == 0)
            neutrophilFinalWeight = 0f;
        if (plateletEstimationDegree == 0)
            plateletFinalWeight = 0f;
        // Example: neutrophil 3 and platelet 1 give (2.4 + 0.2) × 1/1.0 = 2.6, which rounds to 3.
        // Neutrophil 0 and platelet 2 leave only the platelet weight, so 0.4 × 1/0.2 = 2. When
        // both are 0, the result is NaN, which rounds to 0 (normal).
        float finalWeight = 1f / (neutrophilFinalWeight + plateletFinalWeight);
        int finalWeightEstimationResult = Math.round(((neutrophilEstimationDegree * neutrophilFinalWeight) + (plateletEstimationDegree * plateletFinalWeight)) * finalWeight);
        // Shows the combined second-week grade; a value outside 0..4 leaves the text unchanged.
        switch (finalWeightEstimationResult) {
            case 0: {
                secondWeekOverallEstimation.setText(getString(R.string.normal));
                break;
            }
            case 1: {
                secondWeekOverallEstimation.setText(getString(R.string.one_degree));
                break;
            }
            case 2: {
                secondWeekOverallEstimation.setText(getString(R.string.sec_degree));
                break;
            }
            case 3: {
                secondWeekOverallEstimation.setText(getString(R.string.third_degree));
                break;
            }
            case 4: {
                secondWeekOverallEstimation.setText(getString(R.string.fourth_degree));
                break;
            }
        }//end region for saving the result of calculating for second week


        //set the secondWeekDescription
        secondWeekDescription.setText(userEntity.getSecondWeekDescription());


    }//end region of createReport() method which will calculate all data for making estimation report

    /**
     * Build the report as 3 strings, each one with one page of the report.
     */
    private String[] mergeAllReportsAsArray() {
        // Reads the texts currently shown, so the pages reflect the last createReport run or the
        // layout defaults. Each page ends with its page marker: 1/3, 2/3 or 3/3.
        String fullReportFirstPage = getString(R.string.first_day_report) + "\n\n" +
                getString(R.string.vomiting_degree) + " " + vomitingDegree.getText() + "\n" +
                getString(R.string.nausia_degree) + " " + nausiaDegree.getText() + "\n" +
                getString(R.string.diarrhea_degree) + " " + diarrheaDegree.getText() + "\n" +
                getString(R.string.temperature_degree) + " " + temperatureDegree.getText() + "\n" +
                getString(R.string.hypotension_degree) + " " + hypotensionDegree.getText() + "\n" +
                getString(R.string.neurologic_degree) + " " + neurologicDegree.getText() + "\n" +
                getString(R.string.erythema_degree) + " " + erythemaDegree.getText() + "\n" +
                getString(R.string.report_overal_estimatoin) + " " + firstDayOverallEstimation.getText() + "\n" +
                getString(R.string.report_desc) + " " + firstDayDescription.getText() + "\n1/3";

        String fullReportSecPage = getString(R.string.first_week_report) + "\n\n" +
                getString(R.string.lymphocyte_count) + " " + lymphocyteCount.getText() + "\n" +
                getString(R.string.report_overal_estimatoin) + " " + firstWeekOverallEstimation.getText() + "\n" +
                getString(R.string.report_desc) + " " + firstWeekDescription.getText() + "\n2/3";
        String fullReportThirdPage = getString(R.string.after_first_week_report) + "\n\n" +
                getString(R.string.neutrophil_count) + " " + neutrophilCount.getText() + "\n" +
                getString(R.string.platelet_count) + " " + plateletCount.getText() + "\n" +
                getString(R.string.report_overal_estimatoin) + " " + secondWeekOverallEstimation.getText() + "\n" +
                getString(R.string.report_desc) + " " + secondWeekDescription.getText() + "\n3/3";

        // Page order is first day, first week, then after the first week.
        return new String[]{fullReportFirstPage, fullReportSecPage, fullReportThirdPage};
    }

    /**
     * merge all reports into one string in order to send it
     */
    private String mergeAllReports() {
        // Gives the same three sections as the paged version, separated by blank lines and without
        // page markers; sendSms passes this text to the SMS screen.
        return getString(R.string.first_day_report) + "\n\n" +
                getString(R.string.vomiting_degree) + " " + vomitingDegree.getText() + "\n" +
                getString(R.string.nausia_degree) + " " + nausiaDegree.getText() + "\n" +
                getString(R.string.diarrhea_degree) + " " + diarrheaDegree.getText() + "\n" +
                getString(R.string.temperature_degree) + " " + temperatureDegree.getText() + "\n" +
                getString(R.string.hypotension_degree) + " " + hypotensionDegree.getText() + "\n" +
                getString(R.string.neurologic_degree) + " " + neurologicDegree.getText() + "\n" +
                getString(R.string.erythema_degree) + " " + erythemaDegree.getText() + "\n" +
                getString(R.string.report_overal_estimatoin) + " " + firstDayOverallEstimation.getText() + "\n" +
                getString(R.string.report_desc) + " " + firstDayDescription.getText() + "\n\n\n\n" +
                getString(R.string.first_week_report) + "\n\n" +
                getString(R.string.lymphocyte_count) + " " + lymphocyteCount.getText() + "\n" +
                getString(R.string.report_overal_estimatoin) + " " + firstWeekOverallEstimation.getText() + "\n" +
                getString(R.string.report_desc) + " " + firstWeekDescription.getText() + "\n\n\n\n" +
                getString(R.string.after_first_week_report) + "\n\n" +
                getString(R.string.neutrophil_count) + " " + neutrophilCount.getText() + "\n" +
                getString(R.string.platelet_count) + " " + plateletCount.getText() + "\n" +
                getString(R.string.report_overal_estimatoin) + " " + secondWeekOverallEstimation.getText() + "\n" +
                getString(R.string.report_desc) + " " + secondWeekDescription.getText();
    }


    /**
     * to see the list of recommendation
     */
    @OnClick(R.id.see_recommedation)
    public void showRecommendationPage() {
        // Opens RecommendationActivity with no extras, so that screen does not depend on the
        // loaded profile.
        Intent recommendationPage = new Intent(this, RecommendationActivity.class);
        startActivity(recommendationPage);
    }//end region for showRecommendationPage

    /**
     * to go back to the previous page
     */
    @OnClick(R.id.report_back_btn)
    public void backBtn() {
        // Handled like the system back key.
        onBackPressed();
    }

    /**
     * for clearing the last data
     */
    @OnClick(R.id.clearDataBtn)
    public void clearData() {
        // Only clears the default flag, so the next onCreate will not auto-load this profile; the
        // record and its saved flag stay in the database. The toast and finish still run when
        // nothing was loaded.
        if (userEntity != null) {
            this.userEntity.setDefaultUser(false);
            this.userEntity.save();
        }
        Toast.makeText(context, getString(R.string.data_cleared), Toast.LENGTH_SHORT).show();
        finish();
    }//end region for clearData() method

    /**
     * For loading saved data(show the dialog for being loaded)
     */
    @OnClick(R.id.report_load_btn)
    public void loadReports() {
        // Index 0 lists profiles sorted by name; any other index lists them in the order the plain
        // query returns them.
        final CharSequence[] items = {"Sort by Name", "Sort by date"};
        AlertDialog.Builder sortingTypeDialog = new AlertDialog.Builder(this);
        sortingTypeDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int position) {
                // Both loaders show their own dialog, so this sorting dialog only chooses the
                // query.
                if (position == 0)
                    loadProfileDialogOrderByName();
                else loadProfileDialog();

            }
        });
        sortingTypeDialog.setNegativeButton("Cancel", null);
        sortingTypeDialog.setTitle("Select order of patient ");
        sortingTypeDialog.show();

    }

    /**
     * Show the dialog in order to load profile data in stored order
     */
    public void loadProfileDialog() {

        // Only profiles with the saved flag are listed. items[i] is built from the same list, so a
        // clicked position maps straight back to userEntities.get(position).
        final List<UserEntity> userEntities = SugarRecord.find(UserEntity.class, StringUtil.toSQLName("isUserSaved") + " = ? ", "1");
        if (userEntities != null && userEntities.size() > 0) {
            final CharSequence[] items = new CharSequence[userEntities.size()];
            for (int i = 0; i < userEntities.size(); i++) {
                items[i] = userEntities.get(i).getUserName();
            }
            final AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setItems(items, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface d, int position) {
                    // Clears the default flag on every current default profile before setting it
                    // on the chosen one, so the chosen profile is the one onCreate loads on the
                    // next start.
                    if (SugarRecord.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser") + " = ? ", "1").size() > 0) {
                        List<UserEntity> entities = SugarRecord.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser") + " = ? ", "1");
                        for (UserEntity entity : entities) {
                            entity.setDefaultUser(false);
                            entity.save();
                        }
                    }
                    // The local variable shadows the field until it is assigned to
                    // ReportActivity.this.userEntity below.
                    UserEntity userEntity = userEntities.get(position);

                    userEntity.setDefaultUser(true);
                    userEntity.save();
                    // Replaces the shared profile, then refreshes the views in the same order as
                    // onCreate: details first, then grades.
                    ReportActivity.this.userEntity = userEntity;
                    fillData();
                    createReport();


                }

            });
            adb.setNegativeButton("Cancel", null);
            adb.setTitle("Select which patient profile you want to load ?");
            adb.show();
        } else Toast.makeText(context, getString(R.string.no_patient_to_load), Toast.LENGTH_SHORT).show();
    }

    /**
     * Show the dialog in order to load profile data based on data's saved name
     */
    public void loadProfileDialogOrderByName() {

        // Builds raw SQL with StringUtil.toSQLName so the table and column names match Sugar's
        // naming; rows are restricted to saved profiles and sorted by name in ascending order.
        final List<UserEntity> userEntities = UserEntity.findWithQuery(UserEntity.class, "Select * from " + StringUtil.toSQLName("UserEntity")
                + " where " + StringUtil.toSQLName("isUserSaved") + " = 1" +
                " ORDER BY " + StringUtil.toSQLName("userName") + " ASC ");
        if (userEntities != null && userEntities.size() > 0) {
            final CharSequence[] items = new CharSequence[userEntities.size()];
            for (int i = 0; i < userEntities.size(); i++) {
                items[i] = userEntities.get(i).getUserName();
            }
            final AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setItems(items, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface d, int position) {
                    // Same default-switching and reload steps as in loadProfileDialog, applied to
                    // the name-sorted list.
                    if (SugarRecord.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser") + " = ? ", "1").size() > 0) {
                        List<UserEntity> entities = SugarRecord.find(UserEntity.class, StringUtil.toSQLName("isDefaultUser") + " = ? ", "1");
                        for (UserEntity entity : entities) {
                            entity.setDefaultUser(false);
                            entity.save();
                        }
                    }

                    UserEntity userEntity = userEntities.get(position);

                    userEntity.setDefaultUser(true);
                    userEntity.save();

                    ReportActivity.this.userEntity = userEntity;

                    fillData();
                    createReport();


                }

            });
            adb.setNegativeButton("Cancel", null);
            adb.setTitle("Select which patient profile you want to load ?");
            adb.show();
        } else Toast.makeText(context, getString(R.string.no_patient_to_load), Toast.LENGTH_SHORT).show();
    }

    /**
     * Send result of the calculated report
     */
    @OnClick(R.id.send_sms)
    public void sendSms() {
        // With no profile, SendSMSActivity is still opened, with an empty text under the smsText
        // key.
        if (userEntity != null) {
            String reportText = mergeAllReports();
            Intent in = new Intent(this, SendSMSActivity.class);
            in.putExtra("smsText", reportText);
            startActivity(in);

        } else {
            Intent in = new Intent(this, SendSMSActivity.class);
            in.putExtra("smsText", "");
            startActivity(in);
        }
    }//end region for send SMS method

    /**
     * Save patient's data as an entity.
     */
    @OnClick(R.id.saveReportBtn)
    public void saveReport() {
        if (userEntity != null) {
            // A profile with a null or empty name is not saved, and the early return keeps this
            // screen open.
            if (userEntity.getUserName() == null || userEntity.getUserName().equals("")) {
                Toast.makeText(context, getString(R.string.username_is_necessary), Toast.LENGTH_SHORT).show();
                return;
            }
            // When the entity's isDirty() reports true, the current Jalali year/month/day and an
            // HH:mm time are appended to the name before saving.
            if (userEntity.isDirty()) {
                JalaliCalendar jalaliCalendar = new JalaliCalendar();
                String date = jalaliCalendar.get(Calendar.YEAR) + "/" + jalaliCalendar.get(Calendar.MONTH) + "/" + jalaliCalendar.get(Calendar.DAY_OF_MONTH);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                date += " " + sdf.format(Calendar.getInstance().getTime());
                userEntity.setUserName(userEntity.getUserName() + " " + date);
            }
            // The saved flag is what makes the profile appear in both load dialogs.
            userEntity.setUserSaved(true);
            userEntity.save();

        } else Toast.makeText(context, getString(R.string.no_data_to_save), Toast.LENGTH_SHORT).show();
        // The screen closes whether or not there was a profile to save; only the missing-name case
        // returns before this.
        finish();
    }//end region for saveReport() method

    /**
     * Delete the loaded report from local database
     */
    @OnClick(R.id.deleteReport)
    public void deleteReport() {
        if (userEntity != null) {
            // Removes the database record; the screen closes only after a deletion and stays open
            // with a toast otherwise.
            userEntity.delete();
            finish();
        } else Toast.makeText(context, getString(R.string.no_data_to_delete), Toast.LENGTH_SHORT).show();

    }//end region for deleteReport()


}//end class();
