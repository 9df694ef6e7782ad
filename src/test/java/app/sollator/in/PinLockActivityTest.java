/*
 * Tests the PIN screen, reached from the launcher with the PIN switch on. The cases cover creating
 * a four-character PIN and checking an entry against pin_code. They also cover the lock after five
 * wrong entries, which holds across a newly opened screen, the hand-off to the password screen
 * when that switch is on, and back closing without opening anything.
 */
package app.sollator.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

    @Test
    public void createsAFourCharacterPin() {

        Activity screen = Screens.afterSplash();

        assertEquals("Create 4 Digit PIN", Screens.text(screen, R.id.tvTitle));

        // Three characters is rejected with a toast, and no pin_code is written.
        Screens.enter(screen, R.id.etPin, "123");

        assertEquals("Enter 4 Digit PIN", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(screen, 0));
        assertFalse(Screens.security().contains("pin_code"));

        Screens.enter(screen, R.id.etPin, "1234");

        assertEquals("1234", Screens.security().getString("pin_code", ""));
        assertTrue(Screens.next(screen, 0) instanceof MainActivity);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongPinClearsTheFieldAndTheRightOneOpensMain() {

        Screens.security().edit().putString("pin_code", "1234").commit();
        Activity screen = Screens.afterSplash();

        assertEquals("Enter Your PIN", Screens.text(screen, R.id.tvTitle));

        // Reversed digits count as wrong, and the field is emptied for the next try.
        Screens.enter(screen, R.id.etPin, "4321");

        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertEquals("", Screens.text(screen, R.id.etPin));
        assertNull(Screens.next(screen, 0));

        Screens.enter(screen, R.id.etPin, "1234");

        assertTrue(Screens.next(screen, 0) instanceof MainActivity);
    }

    @Test
    public void fiveWrongPinsLockEvenTheRightOneOut() {

        Screens.security().edit().putString("pin_code", "1234").commit();
        Activity screen = Screens.afterSplash();

        for (int i = 0; i < 5; i++) {
            Screens.enter(screen, R.id.etPin, "4321");
        }

        // Opening the screen again keeps the lock.
        screen = Screens.afterSplash();
        // The right PIN then gets the lock message and opens nothing, so the count of wrong
        // entries is kept beyond the first screen instance.
        Screens.enter(screen, R.id.etPin, "1234");

        assertEquals("Too many wrong attempts. Try again later", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(screen, 0));
    }

    @Test
    public void theRightPinOpensThePasswordWhenItIsOn() {

        // With a PIN saved and the password switch on, success leads to the password screen rather
        // than to main.
        Screens.security().edit()
                .putString("pin_code", "1234")
                .putBoolean(SecurityActivity.KEY_PASSWORD_ENABLED, true)
                .commit();
        Activity screen = Screens.afterSplash();

        Screens.enter(screen, R.id.etPin, "1234");

        assertTrue(Screens.next(screen, 0) instanceof PasswordLockActivity);
    }

    @Test
    public void backClosesAndOpensNothing() {

        Activity screen = Screens.afterSplash();

        // Back finishes the screen without starting main, so back does not get past the lock.
        screen.onBackPressed();

        assertTrue(screen.isFinishing());
        assertNull(Screens.next(screen, 0));
    }
}
