/*
 * Shows the system biometric prompt as soon as the screen starts and routes the user onward from
 * its callbacks. On success it reads the same security flags SecurityActivity writes. It then
 * opens the next enabled lock, PIN before password, or the main screen when neither is on. A
 * finger that is read but not matched only shows a message and leaves the prompt open. An error,
 * including a press of Cancel, shows the system's message and closes the screen without opening
 * another one.
 */
package app.sollator.in;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

public class FingerprintActivity extends AppCompatActivity {

    private Executor executor;

    private BiometricPrompt biometricPrompt;

    private BiometricPrompt.PromptInfo promptInfo;

    @Override
    protected void onCreate(
            Bundle savedInstanceState
    ) {

        super.onCreate(savedInstanceState);

        // A main-thread executor, so the callbacks below can show toasts and start activities
        // directly.
        executor = ContextCompat.getMainExecutor(this);

        biometricPrompt =
                new BiometricPrompt(

                        this,
                        executor,

                        new BiometricPrompt.AuthenticationCallback() {

                            @Override
                            public void onAuthenticationSucceeded(
                                    BiometricPrompt.AuthenticationResult result
                            ) {

                                super.onAuthenticationSucceeded(result);

                                Toast.makeText(
                                        FingerprintActivity.this,
                                        "Authentication Successful",
                                        Toast.LENGTH_SHORT
                                ).show();

                                // The same file and keys that SecurityActivity writes; a missing
                                // key counts as disabled.
                                SharedPreferences pref =
                                        getSharedPreferences(
                                                SecurityActivity.PREF_NAME,
                                                MODE_PRIVATE
                                        );

                                boolean pinEnabled =
                                        pref.getBoolean(
                                                SecurityActivity.KEY_PIN_ENABLED,
                                                false
                                        );

                                boolean passwordEnabled =
                                        pref.getBoolean(
                                                SecurityActivity.KEY_PASSWORD_ENABLED,
                                                false
                                        );

                                // The PIN screen is tried first because PinLockActivity itself
                                // forwards to the password screen when that lock is also on, so
                                // both layers still run in turn.
                                if (pinEnabled) {

                                    startActivity(
                                            new Intent(
                                                    FingerprintActivity.this,
                                                    PinLockActivity.class
                                            )
                                    );

                                } else if (passwordEnabled) {

                                    startActivity(
                                            new Intent(
                                                    FingerprintActivity.this,
                                                    PasswordLockActivity.class
                                            )
                                    );

                                } else {

                                    startActivity(
                                            new Intent(
                                                    FingerprintActivity.this,
                                                    MainActivity.class
                                            )
                                    );

                                }

                                // Finishing removes this screen from the back stack, so backing
                                // out of the next screen does not return to the prompt.
                                finish();
                            }

                            // Called for each finger that is read but not matched. The prompt
                            // stays up, so no navigation happens here.
                            @Override
                            public void onAuthenticationFailed() {

                                super.onAuthenticationFailed();

                                Toast.makeText(
                                        FingerprintActivity.this,
                                        "Fingerprint Not Recognized",
                                        Toast.LENGTH_SHORT
                                ).show();

                            }

                            // Cancellation, lockout after too many tries and missing hardware all
                            // arrive here. errString carries the system's reason, and the screen
                            // closes with no next screen opened.
                            @Override
                            public void onAuthenticationError(
                                    int errorCode,
                                    CharSequence errString
                            ) {

                                super.onAuthenticationError(
                                        errorCode,
                                        errString
                                );

                                Toast.makeText(
                                        FingerprintActivity.this,
                                        errString,
                                        Toast.LENGTH_LONG
                                ).show();

                                finish();
                            }

                        }

                );

        // The builder requires negative button text when device credentials are not allowed.
        // Pressing that button reports through onAuthenticationError.
        promptInfo =
                new BiometricPrompt.PromptInfo.Builder()

                        .setTitle(
                                "AAPKA SMM STORE"
                        )

                        .setSubtitle(
                                "Verify your fingerprint"
                        )

                        .setDescription(
                                "Authenticate to continue"
                        )

                        .setNegativeButtonText(
                                "Cancel"
                        )

                        .build();

        biometricPrompt.authenticate(
                promptInfo
        );

    }

    /**
     * Back closes this screen without opening any other.
     */
    @Override
    public void onBackPressed() {

        finish();

    }

}
