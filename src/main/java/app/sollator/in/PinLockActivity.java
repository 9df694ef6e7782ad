/*
 * Guards the next step of the lock chain with a four-character PIN kept in the shared security
 * preference file. onCreate picks create or verify mode once, from whether a PIN is stored, and
 * handlePin acts on each button press. Verify mode counts wrong entries in the file and, after
 * every fifth, refuses entries for a growing time. A correct or newly created PIN goes through
 * openNextScreen. That method opens the password screen when that lock is also on, and
 * MainActivity otherwise.
 */
package app.sollator.in;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class PinLockActivity extends Activity {

    private EditText etPin;
    private Button btnContinue;

    private TextView tvTitle;

    private SharedPreferences prefs;

    /**
     * The same file name as SecurityActivity.PREF_NAME, so disabling all security there also
     * erases the stored PIN and its counters.
     */
    private static final String PREF_NAME = "AapkaSmmSecurity";
    private static final String KEY_PIN = "pin_code";

    /**
     * Every MAX_ATTEMPTS wrong entries in a row lock the screen, each time for LOCK_TIME
     * milliseconds longer. Both values are kept in the preference file, so reopening the screen
     * resets neither.
     */
    private static final String KEY_FAILED_ATTEMPTS = "pin_failed_attempts";
    private static final String KEY_LOCKED_UNTIL = "pin_locked_until";

    private static final int MAX_ATTEMPTS = 5;
    private static final long LOCK_TIME = 30000;

    /**
     * Fixed in onCreate from the stored PIN. It is not updated after a PIN is saved, because the
     * screen closes at once.
     */
    private boolean isPinCreated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pin_lock);

        etPin = findViewById(R.id.etPin);
        btnContinue = findViewById(R.id.btnContinue);

        tvTitle = findViewById(R.id.tvTitle);

        prefs = getSharedPreferences(
                PREF_NAME,
                MODE_PRIVATE
        );

        String savedPin =
                prefs.getString(
                        KEY_PIN,
                        ""
                );

        if (savedPin.isEmpty()) {

            isPinCreated = false;

            tvTitle.setText(
                    "Create 4 Digit PIN"
            );

        } else {

            isPinCreated = true;

            tvTitle.setText(
                    "Enter Your PIN"
            );

        }

        btnContinue.setOnClickListener(

                new View.OnClickListener() {

                    public void onClick(View view) {

                        handlePin();

                    }

                }

        );

    }

    private void handlePin() {

        String pin =
                etPin.getText()
                        .toString()
                        .trim();

        // Only the trimmed length is checked here, and it must be exactly four characters. An
        // entry of three or five characters is refused without counting as a wrong attempt.
        if (pin.length() != 4) {

            Toast.makeText(
                    this,
                    "Enter 4 Digit PIN",
                    Toast.LENGTH_SHORT
            ).show();

            return;

        }

        // The first accepted entry is stored directly, with no confirmation entry.
        if (!isPinCreated) {

            SharedPreferences.Editor editor = prefs.edit();

            editor.putString(
                    KEY_PIN,
                    pin
            );

            editor.apply();

            Toast.makeText(
                    this,
                    "PIN Created Successfully",
                    Toast.LENGTH_LONG
            ).show();

            openNextScreen();

        } else {

            // No entry is checked while the screen is locked.
            if (System.currentTimeMillis() < prefs.getLong(KEY_LOCKED_UNTIL, 0)) {

                Toast.makeText(
                        this,
                        "Too many wrong attempts. Try again later",
                        Toast.LENGTH_SHORT
                ).show();

                return;

            }

            String savedPin =
                    prefs.getString(
                            KEY_PIN,
                            ""
                    );

            if (savedPin.equals(pin)) {

                // Clearing the count means the next lockout again needs five wrong entries and
                // lasts the shortest time.
                prefs.edit().remove(KEY_FAILED_ATTEMPTS).apply();

                Toast.makeText(
                        this,
                        "PIN Verified",
                        Toast.LENGTH_SHORT
                ).show();

                openNextScreen();

            } else {

                int failed = prefs.getInt(KEY_FAILED_ATTEMPTS, 0) + 1;

                SharedPreferences.Editor editor = prefs.edit().putInt(KEY_FAILED_ATTEMPTS, failed);

                // Lock time grows with each round because the count survives lockouts: 5 wrong
                // entries give 30000 ms, 10 give 60000 ms and 20 give 120000 ms.
                if (failed % MAX_ATTEMPTS == 0) {

                    editor.putLong(
                            KEY_LOCKED_UNTIL,
                            System.currentTimeMillis() + LOCK_TIME * (failed / MAX_ATTEMPTS)
                    );

                }

                editor.apply();

                Toast.makeText(
                        this,
                        "Wrong PIN",
                        Toast.LENGTH_SHORT
                ).show();

                // Empties the field so a new attempt is not appended to the rejected one.
                etPin.setText("");

            }

        }

    }

    /**
     * Reads the password flag from the file SecurityActivity writes, so a PIN layer followed by a
     * password layer both run before MainActivity. Finishing keeps this screen out of the back
     * stack.
     */
    private void openNextScreen() {

        SharedPreferences pref =
                getSharedPreferences(
                        SecurityActivity.PREF_NAME,
                        MODE_PRIVATE
                );

        boolean passwordEnabled =
                pref.getBoolean(
                        SecurityActivity.KEY_PASSWORD_ENABLED,
                        false
                );

        if (passwordEnabled) {

            Intent intent =
                    new Intent(
                            PinLockActivity.this,
                            PasswordLockActivity.class
                    );

            startActivity(intent);

        } else {

            Intent intent =
                    new Intent(
                            PinLockActivity.this,
                            MainActivity.class
                    );

            startActivity(intent);

        }

        finish();

    }

    /**
     * Back closes the screen without opening the next one.
     */
    public void onBackPressed() {

        finish();

    }

}
