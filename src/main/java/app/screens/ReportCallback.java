/*
 * Retrofit callback for a channel report sent from the report screen. On a confirmed result it
 * shows the server's message and, through the interstitial-ad step, returns to the main screen and
 * finishes the report screen. Any other result and any failed call only close the progress dialog.
 */
package app.screens;

import android.content.Intent;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.activity.ReportActvity;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.model.channel.ReportChannelResponse;

import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCallback implements Callback<ReportChannelResponse> {

    public final ReportActvity activity;

    public ReportCallback(ReportActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReportChannelResponse> call, Response<ReportChannelResponse> response) {
        ReportChannelResponse reportChannelResponse = response.body();
        try {
            // With success == 1, the server message is shown, then MainActivity opens after the
            // interstitial and this screen finishes. Any other value, or no body (an error
            // status), only closes the dialog without a message.
            if (reportChannelResponse != null && reportChannelResponse.getSuccess() == 1) {
                // The toast shows whatever message the server sent along with the success flag.
                Common.showToast(activity.context, reportChannelResponse.getMessage());
                activity.showInterstitialAd(activity, new Callable() {
                    @Override
                    public Object call() {
                        // A new MainActivity is started and this screen is finished, so Back does
                        // not return to the report form.
                        Intent intent = new Intent(activity.context, MainActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        // The incoming screen uses the nothing animation while this one pushes out
                        // to the right, the reverse of the push-left used when screens open.
                        activity.overridePendingTransition(R.anim.nothing, R.anim.push_right_out);
                        return null;
                    }
                });
            } else {
                Common.dismissDialog();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed call closes the dialog and shows no message.
     */
    @Override
    public void onFailure(Call<ReportChannelResponse> call, Throwable t) {
        Common.dismissDialog();
    }
}
