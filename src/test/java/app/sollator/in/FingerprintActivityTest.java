/*
 * Drives the fingerprint screen through Robolectric's biometric prompt shadow. Each test reaches
 * the screen from the launcher with the fingerprint switch on, then makes the current prompt
 * session succeed, fail or error. It then checks the toast, whether the screen finishes and which
 * screen starts next. As the cases show, success leads to the PIN screen if that switch is on,
 * else to the password screen if that is on, else to the main screen.
 */
package app.sollator.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FingerprintActivityTest {

    @Before
    public void turnFingerprintOn() {

        // This runs before each test, so every case starts at the fingerprint screen. commit
        // writes the value before returning, so the launch that follows reads it.
        Screens.security().edit().putBoolean(SecurityActivity.KEY_FINGERPRINT, true).commit();
    }

    /** Gives the finger to the sensor on the fingerprint screen that the start reaches. */
    private Activity recognisedFinger() {

        Activity screen = Screens.afterSplash();

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        // A zero wait runs only what is already queued on the main looper, which is enough to pick
        // up the screen started on success.
        return Screens.next(screen, 0);
    }

    @Test
    public void showsThePromptAndARecognisedFingerOpensMain() {

        Activity screen = Screens.afterSplash();
        BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();

        assertTrue(screen instanceof FingerprintActivity);
        assertEquals("Verify your fingerprint", prompt.getSubtitle().toString());
        assertEquals("Authenticate to continue", prompt.getDescription().toString());
        assertEquals("Cancel", prompt.getNegativeButtonText().toString());

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        assertTrue(Screens.next(screen, 0) instanceof MainActivity);
        assertEquals("Authentication Successful", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRecognisedFingerOpensThePinWhenItIsOn() {

        // Both later locks are on, so the PIN screen must win over the password screen.
        Screens.security().edit()
                .putBoolean(SecurityActivity.KEY_PIN_ENABLED, true)
                .putBoolean(SecurityActivity.KEY_PASSWORD_ENABLED, true)
                .commit();

        assertTrue(recognisedFinger() instanceof PinLockActivity);
    }

    @Test
    public void aRecognisedFingerOpensThePasswordWhenOnlyItIsOn() {

        Screens.security().edit().putBoolean(SecurityActivity.KEY_PASSWORD_ENABLED, true).commit();

        assertTrue(recognisedFinger() instanceof PasswordLockActivity);
    }

    @Test
    public void anUnrecognisedFingerStays() {

        Activity screen = Screens.afterSplash();

        ShadowBiometricPrompt.failCurrentSessionOnce();
        // Idling the main looper runs the queued failure callback before the toast is read.
        ShadowLooper.idleMainLooper();

        assertEquals("Fingerprint Not Recognized", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anErrorShowsItsMessageClosesAndOpensNothing() {

        Activity screen = Screens.afterSplash();

        // On a lockout error the screen shows the error's own text, finishes and starts nothing,
        // so the error does not let the user through.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");

        assertNull(Screens.next(screen, 0));
        assertEquals("Too many attempts", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
