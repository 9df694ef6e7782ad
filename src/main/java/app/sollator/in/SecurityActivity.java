/*
 * Lets the user choose which lock layers run at start through three check boxes that mirror
 * boolean flags in one preference file. The boxes are filled from the file when the screen opens
 * and written back only when Save is pressed. Disable wipes the whole file and unticks every box.
 * SplashActivity, FingerprintActivity and PinLockActivity read these flags to choose the next
 * screen.
 */
package app.sollator.in;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

public class SecurityActivity extends Activity {

    /**
     * Shared by every lock screen, so this file also holds the stored PIN, the password and their
     * failure counters.
     */
    public static final String PREF_NAME = "AapkaSmmSecurity";

    public static final String KEY_FINGERPRINT = "fingerprint_enabled";
    public static final String KEY_PIN_ENABLED = "pin_enabled";
    public static final String KEY_PASSWORD_ENABLED = "password_enabled";
    public static final String KEY_SECURITY = "security_type";

    private CheckBox cbFingerprint, cbPin, cbPassword;

    private Button btnSave, btnDisable;

    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_security);

        cbFingerprint = findViewById(R.id.cbFingerprint);
        cbPin = findViewById(R.id.cbPin);
        cbPassword = findViewById(R.id.cbPassword);

        btnSave = findViewById(R.id.btnSave);
        btnDisable = findViewById(R.id.btnDisable);

        prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        loadCurrentSecurity();

        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                saveSecurity();
            }
        });

        btnDisable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                disableSecurity();

            }
        });
    }

    /**
     * Missing keys read as false, so a first run shows every box unchecked.
     */
    private void loadCurrentSecurity() {

        boolean fingerprint = prefs.getBoolean(
                KEY_FINGERPRINT,
                false
        );

        boolean pin = prefs.getBoolean(
                KEY_PIN_ENABLED,
                false
        );

        boolean password = prefs.getBoolean(
                KEY_PASSWORD_ENABLED,
                false
        );

        cbFingerprint.setChecked(fingerprint);
        cbPin.setChecked(pin);
        cbPassword.setChecked(password);
    }

    /**
     * Writes all three flags in one apply. Ticking PIN or password here does not create the
     * secret; the lock screen opens in create mode on the next start when none is stored.
     */
    private void saveSecurity() {

        SharedPreferences.Editor editor =
                prefs.edit();

        editor.putBoolean(
                KEY_FINGERPRINT,
                cbFingerprint.isChecked()
        );

        editor.putBoolean(
                KEY_PIN_ENABLED,
                cbPin.isChecked()
        );

        editor.putBoolean(
                KEY_PASSWORD_ENABLED,
                cbPassword.isChecked()
        );

        editor.apply();

        Toast.makeText(
                this,
                "Security Settings Saved",
                Toast.LENGTH_SHORT
        ).show();

    }

    private void disableSecurity() {

        SharedPreferences.Editor editor = prefs.edit();

        // clear removes every key in the file, not only the three flags. The stored PIN, the
        // password and the lockout counters are erased too, so both secrets must be created again.
        editor.clear();

        editor.apply();

        cbFingerprint.setChecked(false);
        cbPin.setChecked(false);
        cbPassword.setChecked(false);

        Toast.makeText(
                this,
                "All Security Disabled",
                Toast.LENGTH_SHORT
        ).show();
    }

}
