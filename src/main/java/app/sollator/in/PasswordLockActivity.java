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

/**
 * Creates the app password on first use and checks it on every later visit.
 */
public class PasswordLockActivity
        extends Activity {

    private EditText etPassword;
    private Button btnContinue;

    private TextView tvTitle;

    private SharedPreferences prefs;

    /**
     * Must match SecurityActivity.PREF_NAME. disableSecurity clears this whole file, which also
     * erases the stored password.
     */
    private static final String PREF_NAME = "AapkaSmmSecurity";
    private static final String KEY_PASSWORD = "password_lock";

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

        // An empty stored value means no password exists yet, so the next valid entry becomes the
        // password.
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

        // Input is trimmed, so leading and trailing spaces are neither saved nor compared.
        String password =
                etPassword.getText()
                        .toString()
                        .trim();

        // Counts characters, not words. For example "abc" is rejected and "abcd" is accepted. The
        // same minimum applies when creating and when verifying.
        if (password.length() < 4) {

            Toast.makeText(
                    this,
                    "Password must contain at least 4 word",
                    Toast.LENGTH_SHORT
            ).show();

            return;

        }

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

            // Read again instead of cached, so a value saved earlier in this same session is what
            // gets compared.
            String savedPassword =
                    prefs.getString(
                            KEY_PASSWORD,
                            ""
                    );

            // The stored password is plain text and compared exactly, so case matters.
            if (savedPassword.equals(password)) {

                Toast.makeText(
                        this,
                        "Password Verified",
                        Toast.LENGTH_SHORT
                ).show();

                openMainActivity();

            } else {

                Toast.makeText(
                        this,
                        "Wrong Password",
                        Toast.LENGTH_SHORT
                ).show();

                // After a wrong entry the field is cleared. There is no limit on attempts.
                etPassword.setText("");

            }

        }

    }

    /**
     * The password is the last lock in the chain, so success always goes to MainActivity.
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
