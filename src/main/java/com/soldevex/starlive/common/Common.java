package com.soldevex.starlive.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import util.NetworkUtil;

/**
 * Shared helpers of the app's screens: network check, one progress dialog at a time, toasts and
 * form checks.
 */
public class Common {

    public static final String MEDIA_URL = "";

    private static ProgressDialog progressDialog;

    public static boolean isConnectingToInternet(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    public static void showProgressDialog(Context context) {
        dismissDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void errorLog(String tag, String message) {
        Log.e(tag, message);
    }

    public static boolean isNotNullEditTextBox(EditText editText) {
        return editText.getText().toString().trim().length() > 0;
    }

    public static boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A name is one word: no spaces inside. */
    public static boolean isValidName(String name) {
        return !name.contains(" ");
    }
}
