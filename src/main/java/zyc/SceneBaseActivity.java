package zyc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.app.booster.R;
import com.solmerex.domestic.ui.ab.SceneStyleARenderReportButton;

/**
 * The base of every scene screen: a button that reports the screen's name when clicked and closes it.
 */
public class SceneBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold a scene_report_button of this type, or the cast below fails.
        setContentView(R.layout.activity_scene);
        SceneStyleARenderReportButton button = findViewById(R.id.scene_report_button);
        // The runtime class's simple name, so each subclass reports its own name and renaming one
        // changes what is reported.
        button.setReportText(getClass().getSimpleName());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
