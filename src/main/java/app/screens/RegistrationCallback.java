/*
 * Retrofit callback for a registration request made from the registration screen. Any non-null
 * server message counts as success: it is shown as a toast, and through the interstitial-ad step
 * the login screen opens and the registration screen finishes. A missing body or message, or a
 * failed call, shows a generic retry toast. Both callbacks close the progress dialog.
 */
package app.screens;

import android.content.Intent;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.LoginActivity;
import com.soldevex.starlive.activity.RegistrationActivity;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.model.user.RegistrationResponse;

import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationCallback implements Callback<RegistrationResponse> {

    public final RegistrationActivity activity;

    public RegistrationCallback(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
        // The body is null on an error status.
        RegistrationResponse registrationResponse = response.body();
        try {
            if (registrationResponse != null && registrationResponse.getMessage() != null) {
                // The empty-string prefix makes the toast text a String whatever type getMessage
                // returns.
                Common.showToast(activity.context, "" + registrationResponse.getMessage());
                activity.showInterstitialAd(activity, new Callable() {
                    @Override
                    public Object call() {
                        Intent intent = new Intent(activity.context, LoginActivity.class);
                        activity.startActivity(intent);
                        // finish() takes the registration screen off the back stack, so Back from
                        // login does not return to the form.
                        activity.finish();
                        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        return null;
                    }
                });
            } else {
                Common.showToast(activity.context, "Please try again later!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the dialog still closes when the handling above throws.
        Common.dismissDialog();
    }

    @Override
    public void onFailure(Call<RegistrationResponse> call, Throwable t) {
        // A failed call closes the dialog and shows the same retry text as a missing message.
        Common.dismissDialog();
        Common.showToast(activity.context, "Please try again later!!");
    }


}
