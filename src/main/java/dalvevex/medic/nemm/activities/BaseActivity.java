/*
 * Common AppCompatActivity parent of both activities shown; its onCreate only passes the saved
 * state on to the superclass.
 */
package dalvevex.medic.nemm.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
