/*
 * Shows fixed treatment guidance for degrees 1 to 4 as a single block of text. It reads no input
 * and no stored records, and its only bound view is the text view.
 */
package dalvevex.medic.nemm.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dalvevex.medic.nemm.R;

public class RecommendationActivity extends BaseActivity {

  /**
   * The single text view that receives the guidance.
   */
  @BindView(R.id.recommendation_txt) TextView recommendationTxt;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.recommendations);
    ButterKnife.bind(this);

    // The guidance is built in code rather than read from string resources, so any change to the
    // advice is made here; blank lines separate the four degree sections.
    String recommendation_txt = "Degree 1\n" +
        "\n" +
        "In case of large accident scenario,patients may be supervised as outpatients.\n" +
        "In case of small scenario, injured persons should be admitted and supervised.\n" +
        "In case of vomiting and nausea,serotonin antagonists are recommended.\n" +
        "\n" +
        "\n" +
        "\n" +
        "Degree 2\n" +
        "\n" +
        "All injured persons  should be admitted (Unless in large scenarios).After admission if there are Hematologic evidence of 2nd degree,patient should be transferred to general ward.\n" +
        "Early management of nausea and vomiting as stated in first degree is recommended.Injection of 300mg G-CSF is also recommended.\n" +
        "Antibiotic prophylaxis with ciproflaoxacin,Acyclovir , fluconazole should be considered.\n" +
        "\n" +
        "\n" +
        "\n" +
        "Degree 3\n" +
        "\n" +
        "All injured persons should be admitted.\n" +
        "In case of Hematologic evidence of 3rd degree, they may be transferred to general ward, otherwise ICU admission is needed.\n" +
        "All therapeutic procedures mentioned in previous degrees should be performed.\n" +
        "\n" +
        "\n" +
        "\n" +
        "Degree 4\n" +
        "\n" +
        "All injured persons should be admitted.\n" +
        "In case of Hematologic evidence of 4th degree, ICU admission is needed. All therapeutic procedures mentioned in previous degrees are needed too.";

    // Set once in onCreate; nothing updates the text afterwards.
    recommendationTxt.setText(recommendation_txt);
  }

}
