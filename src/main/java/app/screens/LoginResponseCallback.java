/*
 * Handles the Retrofit login reply for LoginActivity. If success equals 1, it saves the user's
 * first name, last name, email and id in userPrefs and marks the user logged in. It then shows an
 * interstitial ad whose callable opens MainActivity, finishes the login screen and applies a
 * left-push transition. Any other reply and any transport failure show a toast. Each branch
 * dismisses the progress dialog.
 */
package app.screens;

import android.content.Intent;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.LoginActivity;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.model.user.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.concurrent.Callable;

public class LoginResponseCallback implements Callback<LoginResponse> {

    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // The raw response is passed to Common.errorLog before the body is checked, so every
        // reply, including error statuses, is logged under the LoginResponse tag.
        Common.errorLog("LoginResponse", response.toString() + "---");
        LoginResponse resource = response.body();
        // The body is null on an error status.
        try {
            // Any value other than 1 is reported as an incorrect password; no body asks to retry.
            if (resource != null && resource.getSuccess() == 1) {
                Common.dismissDialog();
                // The user data and the logged-in flag are written before the ad is requested, so
                // they are stored whether or not the ad's callable later runs.
                activity.userPrefs.setUserData(resource.getFname(), resource.getLname(), resource.getEmail(), resource.getId());
                activity.userPrefs.setUserLogined();
                // Navigation happens only when showInterstitialAd invokes this Callable.
                activity.showInterstitialAd(activity, new Callable() {
                    @Override
                    public Object call() {
                        Intent intent = new Intent(activity.context, MainActivity.class);
                        activity.startActivity(intent);
                        // finish removes the login screen, so Back from MainActivity does not
                        // return to it.
                        activity.finish();
                        activity.overridePendingTransition(
                                R.anim.push_left_in,
                                R.anim.push_left_out
                        );
                        return null;
                    }
                });
            } else {
                Common.dismissDialog();
                Common.showToast(activity.context, resource == null ? "Please try again later!!" : "Incorrect password!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // A transport failure asks to try again, as registration does.
        Common.showToast(activity.context, "Please try again later!!");
        Common.dismissDialog();
    }

}
