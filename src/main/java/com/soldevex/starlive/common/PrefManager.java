/*
 * Stores the user's details and a logged-in flag in the "user_prefs" file. Login writes both
 * through setUserData and setUserLogined, and logout clears everything. Reads fall back to empty
 * text or false when nothing was saved.
 */
package com.soldevex.starlive.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The logged-in user, kept in the app's preferences. */
public class PrefManager {

    private final SharedPreferences prefs;

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public void setUserData(String fname, String lname, String email, String id) {
        // apply writes to disk in the background, but reads through the same preferences see the
        // new values at once.
        prefs.edit().putString("fname", fname).putString("lname", lname).putString("email", email).putString("id", id).apply();
    }

    public void setUserLogined() {
        prefs.edit().putBoolean("logged_in", true).apply();
    }

    public boolean checkUserLoginOrNot() {
        return prefs.getBoolean("logged_in", false);
    }

    public void userLogout() {
        // clear removes the details and the flag together, so checkUserLoginOrNot then returns
        // false.
        prefs.edit().clear().apply();
    }

    public String getfName() {
        return prefs.getString("fname", "");
    }

    public String getRegId() {
        return prefs.getString("id", "");
    }
}
