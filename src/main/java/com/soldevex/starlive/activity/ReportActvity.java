/*
 * Shows a report form prefilled from the launching intent and the stored first name, and sends a
 * channel report to the server when the report button is tapped. onCreate looks up the views,
 * fills the boxes from the uploadUser, channelName and chId extras, and attaches two click
 * listeners. The report listener checks the channel name box and connectivity, then shows a
 * progress dialog and enqueues an asynchronous call whose result goes to ReportCallback, which is
 * given this activity. The back key and the action bar up arrow both go through showInterstitialAd
 * before closing, while the in-layout back image closes the screen directly.
 */
package com.soldevex.starlive.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.soldevex.starlive.R;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.common.PrefManager;
import com.soldevex.starlive.rest.API;

import app.screens.ReportCallback;
import ads.AdActivity;

public class ReportActvity extends AdActivity {

    /**
     * Holds this activity so the anonymous click listener can hand it to the Common helpers.
     */
    public Context context;

    public EditText channelNameEdit, uploadedEdit, reportedEdit;
    public Button reportButton;

    /**
     * Copied from intent extras in onCreate; each is null when the launcher did not supply that
     * extra.
     */
    public String uploadUser, channelName, channelId;

    public PrefManager prefManager;

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_actvity);

        context = this;

        prefManager = new PrefManager(this);

        showNativeAd(findViewById(R.id.ad_view));
        fadeIn(findViewById(R.id.q1));
        // q1 is shown only when extrapara2() returns exactly "1"; any other value hides it with
        // GONE, so it takes no layout space. fadeIn runs before this check, so the view can be
        // animated and then hidden.
        if(adsPrefernce.extrapara2().equals("1")){
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.q1).setVisibility(View.GONE);
        }


        channelNameEdit = findViewById(R.id.etChannelName);
        uploadedEdit = findViewById(R.id.et_uploaded);
        reportedEdit = findViewById(R.id.et_reported);
        EditText categoryEdit = findViewById(R.id.et_category);

        reportButton = findViewById(R.id.btn_report);

        backButton = findViewById(R.id.iv_back);

        uploadUser = getIntent().getStringExtra("uploadUser");
        channelName = getIntent().getStringExtra("channelName");
        channelId = getIntent().getStringExtra("chId");

        // TextView treats a null text as empty, so a missing extra leaves the box blank instead of
        // failing.
        channelNameEdit.setText(channelName);
        uploadedEdit.setText(uploadUser);
        reportedEdit.setText(prefManager.getfName());

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // valid starts true and is cleared only by the channel name check, because no
                // other box is validated. On failure, focus moves to that box, a toast is shown
                // and no request is made.
                boolean valid = true;
                if (!Common.isNotNullEditTextBox(channelNameEdit)) {
                    valid = false;
                    channelNameEdit.requestFocus();
                    Common.showToast(context, "Please Enter Channel Name");
                }
                if (valid) {
                    // When offline, only a toast appears; no progress dialog is opened and nothing
                    // is sent.
                    if (Common.isConnectingToInternet(context)) {

                        Common.showProgressDialog(context);
                        // The request sends the checked channel name box, the stored registration
                        // id and channelId. The progress dialog is shown before the call.
                        API.channel().reportChannel(channelNameEdit.getText().toString(), prefManager.getRegId(), channelId).enqueue(new ReportCallback(ReportActvity.this));
                    } else {
                        Common.showToast(context,
                                context.getResources().getString(R.string.no_internet_available));
                    }
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without the interstitial shown by onBackPressed. The screen below gets
                // the nothing animation and this one gets push_right_out.
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.push_right_out);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The real back action runs only inside the callback given to showInterstitialAd, so the
        // activity closes only when that callback is invoked. The lambda returns null to satisfy
        // the callback's return type.
        showInterstitialAd(true, this, () -> {
            super.onBackPressed();
            return null;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //respond to menu item selection
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
