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
public class PasswordLockActivityTest {

    @Before
    public void turnPasswordOn() {

        Screens.security().edit().putBoolean(SecurityActivity.KEY_PASSWORD_ENABLED, true).commit();
    }

    private static void enter(Activity screen, String password) {

        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);

        screen.findViewById(R.id.btnContinue).performClick();
    }

    private static String title(Activity screen) {

        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void createsAPasswordOfAtLeastFourCharacters() {

        Activity screen = Screens.afterSplash();

        assertEquals("Create Password", title(screen));

        enter(screen, "abc");

        assertNull(Screens.next(screen, 0));
        assertFalse(Screens.security().contains("password_lock"));

        enter(screen, "abcd");

        assertEquals("abcd", Screens.security().getString("password_lock", ""));
        assertTrue(Screens.next(screen, 0) instanceof MainActivity);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongPasswordClearsTheFieldAndTheRightOneOpensMain() {

        Screens.security().edit().putString("password_lock", "secret").commit();
        Activity screen = Screens.afterSplash();

        assertEquals("Enter Password", title(screen));

        enter(screen, "Secret");

        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.etPassword)).getText().toString());
        assertNull(Screens.next(screen, 0));

        enter(screen, "secret");

        assertTrue(Screens.next(screen, 0) instanceof MainActivity);
    }
}
