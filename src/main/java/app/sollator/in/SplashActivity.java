/*
 * Shows a fade-in of the logo, name and footer, then after three seconds decides where the app
 * starts. Without a connected network it opens OfflineActivity. Otherwise it reads the lock flags
 * SecurityActivity writes and opens the first enabled layer in the order fingerprint, PIN,
 * password, or MainActivity when none is on. Each lock screen forwards to the next enabled layer,
 * so the whole chain starts here. The delayed step is cancelled in onDestroy.
 */
package app.sollator.in;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashActivity extends Activity {

    /**
     * These names and keys repeat SecurityActivity's strings and must stay equal to them.
     * Otherwise the flags saved there are not found here and every lock reads as off.
     */
    public static final String PREF_NAME = "AapkaSmmSecurity";

    public static final String KEY_FINGERPRINT = "fingerprint_enabled";

    public static final String KEY_PIN_ENABLED = "pin_enabled";

    public static final String KEY_PASSWORD_ENABLED = "password_enabled";

    private ImageView logo;

    private TextView appName;

    private TextView footer;

    /**
     * Delay in milliseconds before the routing step runs.
     */
    private static final int SPLASH_TIME = 3000;

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(
            Bundle savedInstanceState
    ) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        logo = findViewById(R.id.logo);

        appName = findViewById(R.id.appName);

        footer = findViewById(R.id.footer);

        // A failure to load or start the animation is only logged, so routing still happens.
        try {

            // One Animation object drives all three views, so they fade in together.
            Animation fade =
                    AnimationUtils.loadAnimation(
                            this,
                            android.R.anim.fade_in
                    );

            logo.startAnimation(fade);

            appName.startAnimation(fade);

            footer.startAnimation(fade);

        } catch (Exception e) {

            e.printStackTrace();

        }

        // The Handler binds to the main looper. If the activity is closed within the 3 seconds,
        // onDestroy cancels the callback, so no next screen opens.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // Connectivity is checked before any lock flag is read.
                if (!isInternetAvailable()) {

                    startActivity(
                            new Intent(
                                    SplashActivity.this,
                                    OfflineActivity.class
                            )
                    );

                    finish();

                    return;

                }

                SharedPreferences pref =
                        getSharedPreferences(
                                PREF_NAME,
                                MODE_PRIVATE
                        );

                boolean fingerprintEnabled =
                        pref.getBoolean(
                                KEY_FINGERPRINT,
                                false
                        );

                boolean pinEnabled =
                        pref.getBoolean(
                                KEY_PIN_ENABLED,
                                false
                        );

                boolean passwordEnabled =
                        pref.getBoolean(
                                KEY_PASSWORD_ENABLED,
                                false
                        );

                Intent intent;

                // Only the first enabled flag picks the screen here. For example, with PIN and
                // password both on, PinLockActivity opens and then forwards to
                // PasswordLockActivity itself.
                if (fingerprintEnabled) {

                    intent =
                            new Intent(
                                    SplashActivity.this,
                                    FingerprintActivity.class
                            );

                } else if (pinEnabled) {

                    intent =
                            new Intent(
                                    SplashActivity.this,
                                    PinLockActivity.class
                            );

                } else if (passwordEnabled) {

                    intent =
                            new Intent(
                                    SplashActivity.this,
                                    PasswordLockActivity.class
                            );

                } else {

                    intent =
                            new Intent(
                                    SplashActivity.this,
                                    MainActivity.class
                            );

                }

                startActivity(intent);

                // Finishing removes the splash from the back stack, so back from the next screen
                // does not return to it.
                finish();

            }

        }, SPLASH_TIME);

    }

    @Override
    protected void onDestroy() {

        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();

    }

    private boolean isInternetAvailable() {

        ConnectivityManager cm =
                (ConnectivityManager)
                        getSystemService(
                                CONNECTIVITY_SERVICE
                        );

        if (cm != null) {

            NetworkInfo networkInfo =
                    cm.getActiveNetworkInfo();

            // True only when an active network exists and reports a link; it does not test whether
            // a server answers.
            return networkInfo != null &&
                    networkInfo.isConnected();

        }

        return false;

    }

}
