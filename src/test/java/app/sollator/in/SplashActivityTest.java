/*
 * Checks the splash screen: its logo and app name, and the three-second delay before the next
 * screen. It also checks the order the end of that delay uses to pick the next screen: offline
 * first, then fingerprint, then PIN, then password, else main.
 */
package app.sollator.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsLogoAndNameThenOpensMainAfterThreeSeconds() {

        // The time is read before the launch, so the wait below is measured from the same point as
        // the splash's timer.
        long start = SystemClock.uptimeMillis();
        Activity splash = Screens.launch();

        assertTrue(splash instanceof SplashActivity);
        ImageView logo = splash.findViewById(R.id.logo);
        assertNotNull(logo.getDrawable());
        assertEquals(splash.getString(R.string.app_name),
                Screens.text(splash, R.id.appName));

        // Opening the screen runs its fade, so the clock has moved on already.
        assertNull(Screens.next(splash, start + Screens.SPLASH_MILLIS - 100 - SystemClock.uptimeMillis()));
        // The last 100 ms before the three-second mark plus 100 ms past it crosses the mark, so
        // main opens now. For example, if the fade took 500 ms, the first wait is 3000 - 100 - 500
        // = 2400 ms and ends at 2900, and this wait ends at 3100.
        assertTrue(Screens.next(splash, 200) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineGoesToTheOfflineScreenBeforeAnyLock() {

        // The fingerprint switch is on, yet having no network sends the start to the offline
        // screen instead.
        Screens.security().edit().putBoolean(SecurityActivity.KEY_FINGERPRINT, true).commit();
        Screens.setOnline(false);

        assertTrue(Screens.afterSplash() instanceof OfflineActivity);
    }

    @Test
    public void fingerprintGoesBeforeThePin() {

        Screens.security().edit()
                .putBoolean(SecurityActivity.KEY_FINGERPRINT, true)
                .putBoolean(SecurityActivity.KEY_PIN_ENABLED, true)
                .commit();

        assertTrue(Screens.afterSplash() instanceof FingerprintActivity);
    }

    @Test
    public void pinGoesBeforeThePassword() {

        // With both PIN and password on, the PIN screen comes first.
        Screens.security().edit()
                .putBoolean(SecurityActivity.KEY_PIN_ENABLED, true)
                .putBoolean(SecurityActivity.KEY_PASSWORD_ENABLED, true)
                .commit();

        assertTrue(Screens.afterSplash() instanceof PinLockActivity);
    }

    @Test
    public void passwordAloneOpensThePasswordLock() {

        Screens.security().edit().putBoolean(SecurityActivity.KEY_PASSWORD_ENABLED, true).commit();

        assertTrue(Screens.afterSplash() instanceof PasswordLockActivity);
    }
}
