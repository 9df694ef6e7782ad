package app.sollator.in;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The phone's part, for the start and the tests: opens screens as Android would. */
final class Screens {

    /**
     * The splash delay in milliseconds. afterSplash and AppStart idle for this long.
     */
    static final long SPLASH_MILLIS = 3000;

    private Screens() {}

    /** Opens the launcher's screen, as the phone does when the app's icon is tapped. */
    static Activity launch() {

        Application app = RuntimeEnvironment.getApplication();

        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Lets the given time pass, then opens the screen that activity started, or gives null. */
    static Activity next(Activity activity, long millis) {

        // This moves Robolectric's clock forward by millis and runs the tasks that come due. With
        // 0 it runs only tasks already due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);

        // The started intent is removed from the queue, so each started screen is opened only
        // once.
        Intent intent = shadowOf(activity).getNextStartedActivity();

        return intent == null ? null : open(intent);
    }

    /** The screen the launcher leads to once the splash's time has passed. */
    static Activity afterSplash() {

        return next(launch(), SPLASH_MILLIS);
    }

    /** Taps a row of the main screen's drawer and opens the screen it starts. */
    static Activity fromDrawer(Activity main, int row) {

        ListView drawer = main.findViewById(R.id.navigationView);

        shadowOf(drawer).performItemClick(row);

        return next(main, 0);
    }

    static Activity open(Intent intent) {

        try {

            // The intent must name a component. For an implicit intent getComponent gives null and
            // this line throws.
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);

            // setup drives the screen through create and resume, so its layout and any start-up
            // navigation have already run.
            return Robolectric.buildActivity(screen, intent).setup().get();

        } catch (ClassNotFoundException e) {

            // The checked exception is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Types into a lock screen's field and taps Continue. */
    static void enter(Activity screen, int field, String text) {

        ((EditText) screen.findViewById(field)).setText(text);

        // Every lock screen shares the btnContinue id.
        screen.findViewById(R.id.btnContinue).performClick();
    }

    static String text(Activity screen, int id) {

        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The preference file that the lock screens share. */
    static SharedPreferences security() {

        // This is the same file name the app uses, so writes here are what the screens read.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(SecurityActivity.PREF_NAME, Context.MODE_PRIVATE);
    }

    static void setOnline(boolean online) {

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);

        // A null active network means offline, and a connected Wi-Fi network means online.
        shadowOf(cm).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }
}
