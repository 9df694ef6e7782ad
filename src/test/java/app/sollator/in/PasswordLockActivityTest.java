/*
 * Tests the password screen, reached from the launcher with only the password switch on. With no
 * saved password the screen creates one. With a password saved under password_lock it checks each
 * entry, and after five wrong entries it refuses even the right one.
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
public class PasswordLockActivityTest {

    @Before
    public void turnPasswordOn() {

        Screens.security().edit().putBoolean(SecurityActivity.KEY_PASSWORD_ENABLED, true).commit();
    }

    @Test
    public void createsAPasswordOfAtLeastFourCharacters() {

        Activity screen = Screens.afterSplash();

        // With no password_lock key saved, the screen opens in create mode.
        assertEquals("Create Password", Screens.text(screen, R.id.tvTitle));

        // Three characters is one under the minimum, so nothing is saved and nothing opens.
        Screens.enter(screen, R.id.etPassword, "abc");

        assertNull(Screens.next(screen, 0));
        assertFalse(Screens.security().contains("password_lock"));

        Screens.enter(screen, R.id.etPassword, "abcd");

        assertEquals("abcd", Screens.security().getString("password_lock", ""));
        assertTrue(Screens.next(screen, 0) instanceof MainActivity);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongPasswordClearsTheFieldAndTheRightOneOpensMain() {

        Screens.security().edit().putString("password_lock", "secret").commit();
        Activity screen = Screens.afterSplash();

        assertEquals("Enter Password", Screens.text(screen, R.id.tvTitle));

        // This entry differs from the saved secret only in case, so the comparison is case
        // sensitive.
        Screens.enter(screen, R.id.etPassword, "Secret");

        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals("", Screens.text(screen, R.id.etPassword));
        assertNull(Screens.next(screen, 0));

        Screens.enter(screen, R.id.etPassword, "secret");

        assertTrue(Screens.next(screen, 0) instanceof MainActivity);
    }

    @Test
    public void fiveWrongPasswordsLockEvenTheRightOneOut() {

        Screens.security().edit().putString("password_lock", "secret").commit();
        Activity screen = Screens.afterSplash();

        // Five failures set the lock, so the sixth entry gets the lock message even though it is
        // right.
        for (int i = 0; i < 5; i++) {
            Screens.enter(screen, R.id.etPassword, "guess");
        }

        Screens.enter(screen, R.id.etPassword, "secret");

        assertEquals("Too many wrong attempts. Try again later", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(screen, 0));
    }
}
