/*
 * Handles the Retrofit reply to UploadURLActivity's URL request. When success equals 1 it
 * dismisses the progress dialog and shows an interstitial ad. The ad's callable opens
 * MainActivity, finishes the upload screen and applies a left-push transition. Other replies and
 * transport failures dismiss the dialog and show a toast, leaving the form open for another try.
 */
package app.screens;

import android.content.Intent;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.activity.UploadURLActivity;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.model.request.AddRequestUrlResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.concurrent.Callable;

public class UploadUrlResponseCallback implements Callback<AddRequestUrlResponse> {

    public final UploadURLActivity activity;

    public UploadUrlResponseCallback(UploadURLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AddRequestUrlResponse> call, Response<AddRequestUrlResponse> response) {
        // The body is null on an error status.
        AddRequestUrlResponse resource = response.body();
        try {
            // Only success == 1 moves on. Any other value shows the server's message, or no body a
            // retry message, and stays on this screen.
            if (resource != null && resource.getSuccess() == 1) {
                Common.dismissDialog();
                // Navigation happens only when showInterstitialAd invokes this Callable. Until
                // then the upload screen stays visible with the dialog already dismissed.
                activity.showInterstitialAd(activity, new Callable() {
                    @Override
                    public Object call() {
                        Intent intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                        // finish removes the upload screen, so Back from MainActivity does not
                        // return to the submitted form.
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
                Common.showToast(activity, resource == null ? "Please try again later!!" : resource.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<AddRequestUrlResponse> call, Throwable t) {
        // A transport failure carries no server message, so the same generic retry text as the
        // no-body case is shown.
        Common.showToast(activity, "Please try again later!!");
        Common.dismissDialog();
    }

}
