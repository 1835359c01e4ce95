/*
 * Robolectric tests of login, registration and drawer logout, run against the backend that
 * AppTestBase starts. The submit and fill helpers type into the activities' own fields and click
 * their buttons, so every case goes through the same checks a user's input would. Results are read
 * from PrefManager, the TextInputLayout error labels, toasts and the next started intent.
 */
package com.soldevex.starlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Menu;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.soldevex.starlive.activity.LoginActivity;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.activity.RegistrationActivity;
import com.soldevex.starlive.common.PrefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Login, registration and logout. */
public class AccountTest extends AppTestBase {

    /** A right password stores the user and opens the main screen. */
    @Test
    public void loginStoresUserAndOpensMain() {
        LoginActivity login = open(LoginActivity.class);
        submit(login, "test@example.com", "password123");
        // The login answer is posted to the main looper, so the test pumps it until the activity
        // finishes before reading preferences.
        waitFor(login::isFinishing);
        PrefManager user = new PrefManager(context);
        assertTrue(user.checkUserLoginOrNot());
        // These pass only if the seeded backend gives this account id 1 and first name Test.
        assertEquals("1", user.getRegId());
        assertEquals("Test", user.getfName());
        assertEquals(MainActivity.class.getName(), startedFrom(login));
    }

    /** The login checks run in order, each with its message; a wrong password gets its toast. */
    @Test
    public void loginChecksInOrder() {
        LoginActivity login = open(LoginActivity.class);
        // Each case is email, password and the expected "emailError|passwordError" string. A null
        // error concatenates as the word null, so one string checks both layouts; for example, the
        // first case expects an email error and no password error.
        String[][] cases = {
                {"", "x", "Please Enter Email!!|null"},
                {"test@", "", "Please Enter Valid Email!!|null"},
                {"test@example.com", " ", "null|Please Enter Password!!"},
                {"test@example.com", "pass123", "null|You must have 8 characters in your password!!"}};
        for (String[] c : cases) {
            // Errors are cleared before each case, because a field that now passes could otherwise
            // keep the previous case's message.
            login.emailLayout.setError(null);
            login.passwordLayout.setError(null);
            submit(login, c[0], c[1]);
            assertEquals(c[2], login.emailLayout.getError() + "|" + login.passwordLayout.getError());
        }
        // None of the rejected cases may reach the network.
        assertTrue(backend.requestedPaths().isEmpty());
        // A well-formed but wrong password does reach the server. The wait ends only when its
        // toast appears, and the user must stay logged out on the same screen.
        submit(login, "test@example.com", "password124");
        waitFor(() -> "Incorrect password!!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new PrefManager(context).checkUserLoginOrNot());
        assertFalse(login.isFinishing());
    }

    /** An error status on login or registration closes the dialog and asks to try again; nothing moves on. */
    @Test
    public void serverErrorAsksToTryAgain() {
        // Set before the screen opens, so the login request already goes to the error path.
        apiErrors();
        LoginActivity login = open(LoginActivity.class);
        submit(login, "test@example.com", "password123");
        waitForDialogClosed();
        assertEquals("Please try again later!!", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        RegistrationActivity registration = open(RegistrationActivity.class);
        fill(registration, "Nina", "Rao", "nina@example.com", "secret123", "secret123");
        // The login failure left the same toast text, so the toast is reset to make the next
        // assertion prove that registration showed its own.
        ShadowToast.reset();
        registration.signUpButton.performClick();
        waitForDialogClosed();
        assertEquals("Please try again later!!", ShadowToast.getTextOfLatestToast());
        assertFalse(registration.isFinishing());
    }

    /** Register opens the registration form; Skip opens the main screen. */
    @Test
    public void registerAndSkipOpenTheirScreens() {
        LoginActivity login = open(LoginActivity.class);
        // startedFrom consumes the intent it reads, so the second check sees only the one Skip
        // started.
        login.registerButton.performClick();
        assertEquals(RegistrationActivity.class.getName(), startedFrom(login));
        login.skipText.performClick();
        assertEquals(MainActivity.class.getName(), startedFrom(login));
        assertTrue(login.isFinishing());
    }

    /** A new account registers, the server's message shows, login follows and accepts it. */
    @Test
    public void registerThenLogin() {
        RegistrationActivity registration = open(RegistrationActivity.class);
        fill(registration, "Nina", "Rao", "nina@example.com", "secret123", "secret123");
        registration.signUpButton.performClick();
        waitFor(registration::isFinishing);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
        // follow opens whatever registration started last; the cast fails unless that was
        // LoginActivity.
        LoginActivity login = (LoginActivity) follow(registration);
        submit(login, "nina@example.com", "secret123");
        waitFor(login::isFinishing);
        // The newly registered account is expected to get id 2 and keep the first name it was
        // registered with.
        assertEquals("2", new PrefManager(context).getRegId());
        assertEquals("Nina", new PrefManager(context).getfName());
    }

    /** The registration checks run in field order, each with its message, and send nothing. */
    @Test
    public void registrationChecksInOrder() {
        RegistrationActivity r = open(RegistrationActivity.class);
        // Each case is the five field values, then the one expected error written as layout index
        // plus message. Each case fills one more field than the one before, which walks through
        // the checks one at a time.
        String[][] cases = {
                {"", "", "", "", "", "0 Please Enter First Name!!"},
                {"Ni na", "", "", "", "", "0 First Name not allow space!!"},
                {"Nina", "", "", "", "", "1 Please Enter Last Name!!"},
                {"Nina", "R ao", "", "", "", "1 Last Name not allow space!!"},
                {"Nina", "Rao", "", "", "", "2 Please Enter email!!"},
                {"Nina", "Rao", "nina@", "", "", "2 Please Enter Valid email!!"},
                {"Nina", "Rao", "nina@example.com", "", "", "3 Please Enter Password!!"},
                {"Nina", "Rao", "nina@example.com", "secret1", "", "3 You must have 8 characters in your password!!"},
                {"Nina", "Rao", "nina@example.com", "secret123", "", "4 Please Enter Confirm Password!!"},
                {"Nina", "Rao", "nina@example.com", "secret123", "secret124", "4 password and confirm password must be same!!"}};
        TextInputLayout[] layouts = {r.firstNameLayout, r.lastNameLayout, r.emailLayout, r.passwordLayout, r.confirmPasswordLayout};
        for (String[] c : cases) {
            List<String> errors = new ArrayList<>();
            for (TextInputLayout layout : layouts) {
                layout.setError(null);
            }
            fill(r, c[0], c[1], c[2], c[3], c[4]);
            r.signUpButton.performClick();
            for (int i = 0; i < layouts.length; i++) {
                if (layouts[i].getError() != null) {
                    // Every layout's error is collected, so the test proves that exactly one error
                    // shows and not merely that the expected one does.
                    errors.add(i + " " + layouts[i].getError());
                }
            }
            assertEquals(List.of(c[5]), errors);
        }
        // No registration case sends anything to the backend.
        assertTrue(backend.requestedPaths().isEmpty());
    }

    /** Logged in, the drawer's logout asks first: cancel keeps the user, logout clears it and opens login. */
    @Test
    public void drawerLogout() {
        // login() writes the user straight into PrefManager, so no network login is needed.
        login();
        MainActivity main = open(MainActivity.class);
        Menu menu = main.navigationView.getMenu();
        // Performing the item by id runs the drawer's handler as a tap would.
        menu.performIdentifierAction(R.id.nav_logout, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("Are you sure you want to logout?"));
        ask.findViewById(R.id.btn_cancel).performClick();
        assertFalse(ask.isShowing());
        assertTrue(new PrefManager(context).checkUserLoginOrNot());
        // The item is picked again because cancel dismissed the first dialog.
        menu.performIdentifierAction(R.id.nav_logout, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_logout).performClick();
        assertFalse(new PrefManager(context).checkUserLoginOrNot());
        assertEquals("", new PrefManager(context).getRegId());
        assertEquals(LoginActivity.class.getName(), startedFrom(main));
    }

    /** Logged out, the drawer's login/logout prompts to log in: cancel dismisses, login opens login. */
    @Test
    public void drawerLoginPrompt() {
        // There is no login() call here, so the same menu item shows the login prompt instead of
        // the logout question.
        MainActivity main = open(MainActivity.class);
        Menu menu = main.navigationView.getMenu();
        menu.performIdentifierAction(R.id.nav_logout, 0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("Please login to continue."));
        prompt.findViewById(R.id.btn_cancel).performClick();
        assertFalse(prompt.isShowing());
        menu.performIdentifierAction(R.id.nav_logout, 0);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btn_login).performClick();
        assertFalse(again.isShowing());
        assertEquals(LoginActivity.class.getName(), startedFrom(main));
    }

    private static void submit(LoginActivity login, String email, String password) {
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
    }

    /**
     * Values are in field order: first name, last name, email, password, confirm. Fewer than five
     * values throws ArrayIndexOutOfBoundsException.
     */
    private static void fill(RegistrationActivity r, String... values) {
        EditText[] fields = {r.firstNameField, r.lastNameField, r.emailField, r.passwordField, r.confirmPasswordField};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
    }
}
