package app.sollator.in;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric playing the phone: asks the package manager for the launcher
 * intent, opens that screen, lets the splash's 3 s pass and prints each screen that opens, up to the
 * one that waits for the user. Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {

        // The loop ends when a screen starts nothing within the splash time, meaning it is waiting
        // for the user.
        for (Activity screen = Screens.launch(); screen != null; screen = Screens.next(screen, Screens.SPLASH_MILLIS)) {

            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
    }
}
