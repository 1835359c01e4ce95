/*
 * Validates the login form and, if it is valid and a connection exists, starts the login request.
 * The checks run in order: email present, email well formed, password present, password at least
 * eight characters. They stop at the first failure, which focuses that field and sets an error on
 * its layout. When every check passes it shows the progress dialog and enqueues the trimmed email
 * and password, with LoginResponseCallback handling the reply. Offline, it only shows a toast.
 */
package app.screens;

import android.view.View;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.LoginActivity;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.rest.API;

public class LoginSubmitClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean cancel = false;
        if (!Common.isNotNullEditTextBox(activity.emailInput)) {
            activity.emailInput.requestFocus();
            activity.emailLayout.setError("Please Enter Email!!");
            cancel = true;
        } else if (!Common.validateEmail(activity.emailInput.getText().toString().trim())) {
            activity.emailInput.requestFocus();
            activity.emailLayout.setError("Please Enter Valid Email!!");
            cancel = true;
        } else if (!Common.isNotNullEditTextBox(activity.passwordInput)) {
            activity.passwordInput.requestFocus();
            activity.passwordLayout.setError("Please Enter Password!!");
            cancel = true;
        } else if (activity.passwordInput.getText().toString().trim().length() != 8 &&
                activity.passwordInput.getText().toString().trim().length() < 8) {
            activity.passwordInput.requestFocus();
            activity.passwordLayout.setError("You must have 8 characters in your password!!");
            cancel = true;
        }

        // cancel stays false only when every check passed.
        if (!cancel) {
            if (Common.isConnectingToInternet(activity.context)) {
                Common.showProgressDialog(activity.context);
                API
                        .user()
                        .getLoginResponse(activity.emailInput.getText().toString().trim(),
                                activity.passwordInput.getText().toString().trim())
                        .enqueue(new LoginResponseCallback(activity));
            } else {
                Common.showToast(activity.context, activity.context.getResources().getString(R.string.no_internet_available));
            }
        }
    }
}
