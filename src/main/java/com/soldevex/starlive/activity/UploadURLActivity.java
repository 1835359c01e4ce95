/*
 * Collects a URL from the user and submits it as a request tied to the stored registration id. The
 * submit listener checks that the URL box is filled, showing or clearing an error on its
 * TextInputLayout, then checks connectivity, shows a progress dialog and enqueues requestUrl, with
 * UploadUrlResponseCallback given this activity. A confirmation toast appears right after
 * enqueueing. The in-layout back image and the up arrow close the screen directly, while the back
 * key first goes through showInterstitialAd.
 */
package com.soldevex.starlive.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.soldevex.starlive.R;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.common.PrefManager;
import com.soldevex.starlive.rest.API;

import app.screens.UploadUrlResponseCallback;
import ads.AdActivity;

public class UploadURLActivity extends AdActivity {

    public EditText urlEdit;
    public Button submitButton;
    public TextInputLayout urlInputLayout;
    public ImageView backButton;
    public PrefManager prefManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_url);

        showNativeAd(findViewById(R.id.ad_view));
        fadeIn(findViewById(R.id.q1));
        // q1 and q2 are shown or hidden together, using the same extrapara2() value of "1".
        if(adsPrefernce.extrapara2().equals("1")){
            findViewById(R.id.q1).setVisibility(View.VISIBLE);
            findViewById(R.id.q2).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.q1).setVisibility(View.GONE);
            findViewById(R.id.q2).setVisibility(View.GONE);
        }

        urlEdit = findViewById(R.id.etRequsetName);
        submitButton = findViewById(R.id.btn_submit);
        urlInputLayout = findViewById(R.id.text_input_layout_reqname);

        backButton = findViewById(R.id.iv_back);

        prefManager = new PrefManager(this);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean valid = true;
                // The box passes whenever Common.isNotNullEditTextBox accepts it; the text is not
                // checked further as a URL and is sent as typed.
                if (!Common.isNotNullEditTextBox(urlEdit)) {
                    valid = false;
                    urlEdit.requestFocus();
                    urlInputLayout.setError("Please Enter URL");
                } else {
                    // Clearing the error on a valid tap removes a message left by an earlier empty
                    // submit.
                    urlInputLayout.setError(null);
                }
                if (valid) {
                    if (Common.isConnectingToInternet(UploadURLActivity.this)) {
                        String url = urlEdit.getText().toString();
                        // The stored registration id ties the submitted URL to this user.
                        String userId = prefManager.getRegId();

                        Common.showProgressDialog(UploadURLActivity.this);
                        API.requestURL().requestUrl(url, userId).enqueue(new UploadUrlResponseCallback(UploadURLActivity.this));

                        // The toast appears before the server replies, so it shows even if the
                        // request later fails.
                        Toast.makeText(UploadURLActivity.this, "We will review your request and add url if availale.", Toast.LENGTH_SHORT).show();
                    } else {
                        // When offline, only this toast is shown; no dialog opens and nothing is
                        // sent.
                        Common.showToast(UploadURLActivity.this,
                                getResources().getString(R.string.no_internet_available));
                    }
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes directly with a slide-out transition, skipping the interstitial ad.
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.push_right_out);
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Closing waits until showInterstitialAd invokes this callback.
        showInterstitialAd(true, this, () -> {
            super.onBackPressed();
            return null;
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //respond to menu item selection
        if (item.getItemId() == android.R.id.home) {
            // Unlike onBackPressed, this closes without the interstitial ad.
            finish(); // close this activity and return to preview activity (if there is any)
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
