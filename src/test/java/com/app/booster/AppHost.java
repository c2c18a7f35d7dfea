package com.app.booster;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part of a start, which Robolectric leaves to its caller: it creates the manifest's
 * providers and opens the launcher screen. Run alone, it starts the app and prints what started:
 * mvn -B -ntp -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        // Without GET_PROVIDERS the providers array is not filled.
        for (ProviderInfo provider : packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created before the launcher opens, so screens that use one at start
            // find it.
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
            System.out.println("provider " + provider.name + " (" + provider.authority + ")");
        }
        // The launch intent is passed on, so the launcher's getIntent() sees what a device would
        // send it.
        Intent launch = packageManager.getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the screen through create, start, resume and visible.
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    @Test
    public void startApp() throws Exception {
        System.out.println("application " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("launcher screen " + start().get().getClass().getName() + " resumed");
    }
}
