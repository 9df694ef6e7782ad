package app.sollator.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinLockActivityTest {

    @Before
    public void turnPinOn() {

        Screens.security().edit().putBoolean(SecurityActivity.KEY_PIN_ENABLED, true).commit();
    }

    private static void enter(Activity screen, String pin) {

        ((EditText) screen.findViewById(R.id.etPin)).setText(pin);

        screen.findViewById(R.id.btnContinue).performClick();
    }

    private static String title(Activity screen) {

        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void createsAFourCharacterPin() {

        Activity screen = Screens.afterSplash();

        assertEquals("Create 4 Digit PIN", title(screen));

        enter(screen, "123");

        assertEquals("Enter 4 Digit PIN", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(screen, 0));
        assertFalse(Screens.security().contains("pin_code"));

        enter(screen, "1234");

        assertEquals("1234", Screens.security().getString("pin_code", ""));
        assertTrue(Screens.next(screen, 0) instanceof MainActivity);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongPinClearsTheFieldAndTheRightOneOpensMain() {

        Screens.security().edit().putString("pin_code", "1234").commit();
        Activity screen = Screens.afterSplash();

        assertEquals("Enter Your PIN", title(screen));

        enter(screen, "4321");

        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.etPin)).getText().toString());
        assertNull(Screens.next(screen, 0));

        enter(screen, "1234");

        assertTrue(Screens.next(screen, 0) instanceof MainActivity);
    }

    @Test
    public void theRightPinOpensThePasswordWhenItIsOn() {

        Screens.security().edit()
                .putString("pin_code", "1234")
                .putBoolean(SecurityActivity.KEY_PASSWORD_ENABLED, true)
                .commit();
        Activity screen = Screens.afterSplash();

        enter(screen, "1234");

        assertTrue(Screens.next(screen, 0) instanceof PasswordLockActivity);
    }

    @Test
    public void backClosesAndOpensNothing() {

        Activity screen = Screens.afterSplash();

        screen.onBackPressed();

        assertTrue(screen.isFinishing());
        assertNull(Screens.next(screen, 0));
    }
}
