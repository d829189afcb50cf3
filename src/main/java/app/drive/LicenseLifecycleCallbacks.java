package app.drive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.obdarel.sosonote.view.MainActivity;

import config.Const;

/**
 * Manages the lifecycle of the Google Play Licensing checks.
 * This class creates the [LicenseChecker] and releases it
 * when an activity is destroyed.
 *
 * @param context The context used to create the policy and the license checker.
 * @param licenseCallback The callback to handle the result of the license check.
 */
@SuppressLint("HardwareIds")
public final class LicenseLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final LicenseChecker licenseChecker;
    public final LicenseCheckerCallback licenseCallback;
    public final Context context;

    public LicenseLifecycleCallbacks(Context context, MainActivity.LicenseCallback licenseCallback) {
        super();
        this.context = context;
        this.licenseCallback = licenseCallback;

        String deviceId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        ServerManagedPolicy policy = new ServerManagedPolicy(context,
                new AESObfuscator(
                        Const.LicenseParameters.SALT,
                        context.getPackageName(),
                        deviceId)
        );
        licenseChecker = new LicenseChecker(context, policy);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Called when an activity is created.
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Called when an activity is started.
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Called when an activity is resumed.
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Called when an activity is paused.
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Called when an activity is stopped.
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Called when an activity saves its instance state.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Called when an activity is destroyed.
        this.licenseChecker.onDestroy();
    }
}
