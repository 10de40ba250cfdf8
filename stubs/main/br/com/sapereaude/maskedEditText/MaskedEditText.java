/*
 * Stand-in for the MaskedEditText widget library, which no served registry offers. The profile
 * layout inflates it and ProfileActivity only sets and reads its text, so it is a plain EditText
 * here and shows no input mask.
 */
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaskedEditText extends EditText {

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
