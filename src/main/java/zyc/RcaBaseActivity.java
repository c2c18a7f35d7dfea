package zyc;

import android.app.Activity;
import android.os.Bundle;

import com.app.booster.R;

/**
 * The right-slide lock screen.
 */
public class RcaBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the layout only; the screen has no logic of its own.
        setContentView(R.layout.activity_right_slide_lock);
    }
}
