/*
 * Static wrappers that screens call directly. The network check goes to NetworkUtil and the dialog
 * calls go to AdActivity, so the progress dialog shown and dismissed here is the one AdActivity
 * keeps.
 */
package com.soldevex.starlive.common;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import ads.AdActivity;
import util.NetworkUtil;

/**
 * Shared helpers of the app's screens: network check, the progress dialog, toasts and form checks.
 */
public class Common {

    public static final String MEDIA_URL = "";

    public static boolean isConnectingToInternet(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    public static void showProgressDialog(Context context) {
        AdActivity.showProgressDialog(context);
    }

    public static void dismissDialog() {
        AdActivity.dismissDialog();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void errorLog(String tag, String message) {
        Log.e(tag, message);
    }

    public static boolean isNotNullEditTextBox(EditText editText) {
        // The text is trimmed first, so a box holding only spaces counts as empty.
        return editText.getText().toString().trim().length() > 0;
    }

    public static boolean validateEmail(String email) {
        // The whole string must match the platform's email pattern, not just a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A name is one word: no spaces inside. */
    public static boolean isValidName(String name) {
        // Only the space character is checked: "ab" passes and "ab cd" fails, while a tab inside a
        // name still passes.
        return !name.contains(" ");
    }
}
