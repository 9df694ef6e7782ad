/*
 * Opens the security screen from the main screen's drawer with chosen preferences saved. It checks
 * that the three checkboxes show the saved switches and that Save writes the ticked state while
 * keeping the saved PIN. It also checks that Disable clears the whole preference file and unticks
 * every box.
 */
package app.sollator.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {

    /** Opens the security screen from the main screen's drawer, once the given secrets are saved. */
    private static Activity openWith(SharedPreferences.Editor saved) {

        // The start runs before the secrets are committed, so the splash finds no lock switch on
        // and leads straight to the main screen. The values are then in place before the security
        // screen reads them.
        Activity main = Screens.afterSplash();

        saved.commit();

        return Screens.fromDrawer(main, 0);
    }

    private static CheckBox box(Activity screen, int id) {

        return screen.findViewById(id);
    }

    @Test
    public void showsTheSavedSwitchesAndSaveKeepsThePin() {

        Activity screen = openWith(Screens.security().edit()
                .putBoolean(SecurityActivity.KEY_PIN_ENABLED, true)
                .putString("pin_code", "1234"));

        assertFalse(box(screen, R.id.cbFingerprint).isChecked());
        assertTrue(box(screen, R.id.cbPin).isChecked());
        assertFalse(box(screen, R.id.cbPassword).isChecked());

        // The first click ticks fingerprint and the second unticks PIN; Save then writes all three
        // switches.
        box(screen, R.id.cbFingerprint).performClick();
        box(screen, R.id.cbPin).performClick();
        screen.findViewById(R.id.btnSave).performClick();

        SharedPreferences prefs = Screens.security();
        assertTrue(prefs.getBoolean(SecurityActivity.KEY_FINGERPRINT, false));
        assertFalse(prefs.getBoolean(SecurityActivity.KEY_PIN_ENABLED, true));
        assertFalse(prefs.getBoolean(SecurityActivity.KEY_PASSWORD_ENABLED, true));
        // Save changes only the switches: the PIN secret stays even though its switch is now off.
        assertEquals("1234", prefs.getString("pin_code", ""));
    }

    @Test
    public void disableClearsTheSecretsAndUnticksAll() {

        Activity screen = openWith(Screens.security().edit()
                .putBoolean(SecurityActivity.KEY_FINGERPRINT, true)
                .putBoolean(SecurityActivity.KEY_PIN_ENABLED, true)
                .putBoolean(SecurityActivity.KEY_PASSWORD_ENABLED, true)
                .putString("pin_code", "1234")
                .putString("password_lock", "secret"));

        // Disable empties the file, including pin_code and password_lock, not only the three
        // switches.
        screen.findViewById(R.id.btnDisable).performClick();

        assertTrue(Screens.security().getAll().isEmpty());
        assertFalse(box(screen, R.id.cbFingerprint).isChecked());
        assertFalse(box(screen, R.id.cbPin).isChecked());
        assertFalse(box(screen, R.id.cbPassword).isChecked());
    }
}
