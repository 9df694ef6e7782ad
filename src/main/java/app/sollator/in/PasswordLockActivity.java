/*
 * Guards the main screen with a typed password kept in the shared security preference file.
 * onCreate decides once, from whether a password is stored, between create mode and verify mode.
 * handlePassword then acts on each button press according to that mode. In verify mode it counts
 * wrong entries in the preference file and, after every fifth, refuses checks for a growing time.
 * A correct entry resets the count and opens MainActivity.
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

public class PasswordLockActivity
        extends Activity {

    private EditText etPassword;
    private Button btnContinue;

    private TextView tvTitle;

    private SharedPreferences prefs;

    /**
     * The same file name as SecurityActivity.PREF_NAME, so disabling all security there also
     * erases the stored password and the lock counters.
     */
    private static final String PREF_NAME = "AapkaSmmSecurity";
    private static final String KEY_PASSWORD = "password_lock";

    /**
     * Every MAX_ATTEMPTS wrong entries in a row lock the screen, each time for LOCK_TIME
     * milliseconds longer. Both values are kept in the preference file, so reopening the screen
     * resets neither.
     */
    private static final String KEY_FAILED_ATTEMPTS = "password_failed_attempts";
    private static final String KEY_LOCKED_UNTIL = "password_locked_until";

    private static final int MAX_ATTEMPTS = 5;
    private static final long LOCK_TIME = 30000;

    /**
     * Set only in onCreate. Saving a new password does not flip it, but the screen closes right
     * after saving.
     */
    private boolean isPasswordCreated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password_lock);

        etPassword = findViewById(R.id.etPassword);
        btnContinue = findViewById(R.id.btnContinue);

        tvTitle = findViewById(R.id.tvTitle);

        prefs = getSharedPreferences(
                PREF_NAME,
                MODE_PRIVATE
        );

        String savedPassword =
                prefs.getString(
                        KEY_PASSWORD,
                        ""
                );

        if (savedPassword.isEmpty()) {

            isPasswordCreated = false;

            tvTitle.setText(
                    "Create Password"
            );

        } else {

            isPasswordCreated = true;

            tvTitle.setText(
                    "Enter Password"
            );

        }

        btnContinue.setOnClickListener(

                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        handlePassword();

                    }

                }

        );

    }

    private void handlePassword() {

        String password =
                etPassword.getText()
                        .toString()
                        .trim();

        // Length is measured after trimming, so surrounding spaces neither count nor get stored;
        // for example " ab " becomes "ab" and is rejected.
        if (password.length() < 4) {

            Toast.makeText(
                    this,
                    "Password must contain at least 4 word",
                    Toast.LENGTH_SHORT
            ).show();

            return;

        }

        // Create mode stores the first accepted entry as is, with no second entry to confirm it,
        // and leaves the failure counters untouched.
        if (!isPasswordCreated) {

            SharedPreferences.Editor editor = prefs.edit();

            editor.putString(
                    KEY_PASSWORD,
                    password
            );

            editor.apply();

            Toast.makeText(
                    this,
                    "Password Created Successfully",
                    Toast.LENGTH_LONG
            ).show();

            openMainActivity();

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

            String savedPassword =
                    prefs.getString(
                            KEY_PASSWORD,
                            ""
                    );

            if (savedPassword.equals(password)) {

                // A correct entry clears the count, so the next lockout again needs five wrong
                // entries and starts at the shortest time. KEY_LOCKED_UNTIL is left in place, but
                // it already lies in the past.
                prefs.edit().remove(KEY_FAILED_ATTEMPTS).apply();

                Toast.makeText(
                        this,
                        "Password Verified",
                        Toast.LENGTH_SHORT
                ).show();

                openMainActivity();

            } else {

                int failed = prefs.getInt(KEY_FAILED_ATTEMPTS, 0) + 1;

                SharedPreferences.Editor editor = prefs.edit().putInt(KEY_FAILED_ATTEMPTS, failed);

                // A lockout never resets the count, so the lock time grows. The 5th wrong entry
                // locks for 30000 ms, the 10th for 60000 ms and the 15th for 90000 ms; entries 6
                // to 9 are only counted.
                if (failed % MAX_ATTEMPTS == 0) {

                    editor.putLong(
                            KEY_LOCKED_UNTIL,
                            System.currentTimeMillis() + LOCK_TIME * (failed / MAX_ATTEMPTS)
                    );

                }

                editor.apply();

                Toast.makeText(
                        this,
                        "Wrong Password",
                        Toast.LENGTH_SHORT
                ).show();

                // After a wrong entry the field is cleared.
                etPassword.setText("");

            }

        }

    }

    /**
     * Finishing keeps this screen out of the back stack once MainActivity is open.
     */
    private void openMainActivity() {

        Intent intent =
                new Intent(
                        PasswordLockActivity.this,
                        MainActivity.class
                );

        startActivity(intent);

        finish();

    }

    @Override
    public void onBackPressed() {

        finish();

    }

}
