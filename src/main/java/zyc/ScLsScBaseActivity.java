package zyc;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.app.booster.R;
import com.lemon.sweetcandy.ui.MakeCleanView;

import java.util.ArrayList;
import java.util.List;

/**
 * The slide-up lock screen: it runs the clean animation over the icons of a few installed apps.
 */
public class ScLsScBaseActivity extends Activity {

    private static final int MAX_CLEAN_ICONS = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_up_lock);
        // onCreate runs again when the screen is recreated, so each recreation counts as another
        // show.
        CandyPrefs.getInstance(this).recordShow(System.currentTimeMillis());
        PackageManager packageManager = getPackageManager();
        List<Drawable> icons = new ArrayList<>();
        // Icons come in the order the package manager lists apps. From API 30, that list holds
        // only the packages visible to this app.
        for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
            // The check comes before the add, so there are at most six icons, and fewer when fewer
            // apps are listed.
            if (icons.size() == MAX_CLEAN_ICONS) {
                break;
            }
            icons.add(app.loadIcon(packageManager));
        }
        MakeCleanView cleanView = findViewById(R.id.clean_view);
        cleanView.setState(MakeCleanView.State.INIT);
        cleanView.setItems(icons);
    }
}
