/*
 * Robolectric tests of the account flows: font choice on first start, guest skip, sign-up
 * validation, password login, Facebook login, password reset and logout from the home screen. Each
 * test drives real views by clicking and typing, and idles the main looper so posted work runs. It
 * then checks both the screen and the accounts stored by the local server. launcher waits out the
 * splash and answers the font dialog when one appears. openedHome checks the next started activity
 * and whether the screen is finishing.
 */
package com.rentera.joymyanmarmusic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;
import com.rentera.joymyanmarmusic.AppTestCase;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.utils.FontHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import server.MusicServer;

public class AccountsTest extends AppTestCase {

    /** Starts the app from the launcher and, on a first start, picks the font at the given row. */
    private AuthenticationActivity launch(int fontChoice) {
        return launcher(fontChoice).get();
    }

    /**
     * Returns the controller rather than just the activity, so a test can drive later lifecycle
     * steps such as pause, stop and destroy itself.
     */
    private ActivityController<AuthenticationActivity> launcher(int fontChoice) {
        ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Advances fake time by the splash length, so the delayed step after the splash has run
        // before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AuthenticationActivity.SPLASH_TIME));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // When no showing AlertDialog is found, as on a start where the font is already chosen,
        // the pick is skipped.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            AlertDialog fontDialog = (AlertDialog) dialog;
            // The same index serves as view, position and id. In firstStartAsksForTheFont, row 1
            // must leave isUnicode false.
            fontDialog.getListView().performItemClick(fontDialog.getListView().getChildAt(fontChoice), fontChoice, fontChoice);
            // Runs whatever the item click posted to the main thread before the controller is
            // handed back.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    private static void type(AuthenticationActivity activity, int inputLayoutId, String text) {
        ((TextInputLayout) activity.findViewById(inputLayoutId)).getEditText().setText(text);
    }

    /**
     * Idling after each click lets main-thread work finish before the next step. Server replies
     * still need await.
     */
    private void click(AuthenticationActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean openedHome(AuthenticationActivity activity) {
        // peekNextStartedActivity reads without consuming, so repeated checks inside await see the
        // same intent. The activity must also be finishing for this to count as opening Home.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(HomeActivity.class.getName())
                && activity.isFinishing();
    }

    private UserRepository users() {
        return injected().mUserRepo;
    }

    @Test
    public void firstStartAsksForTheFontThenShowsTheMainScreen() {
        // Picking row 1 must leave the font non-Unicode and startFontSetup false afterwards.
        AuthenticationActivity activity = launch(1);
        assertFalse(FontHelper.getInstance(app()).isUnicode());
        assertFalse(FontHelper.getInstance(app()).startFontSetup());
        assertNotNull(activity.findViewById(R.id.btn_skip));
        assertEquals("Skip", ((TextView) activity.findViewById(R.id.btn_skip)).getText().toString());
    }

    @Test
    public void skipOpensHomeAsAGuestAndLaterStartsGoStraightHome() {
        AuthenticationActivity activity = launch(0);
        click(activity, R.id.btn_skip);
        assertTrue(openedHome(activity));
        assertFalse(users().isLoggedIn());

        // A second launch in the same test must open Home without any click.
        assertTrue(openedHome(launch(0)));
    }

    @Test
    public void signsUpAndFlagsABadForm() {
        AuthenticationActivity activity = launch(0);
        click(activity, R.id.btn_create_acc);
        type(activity, R.id.ti_username, "newuser");
        type(activity, R.id.ti_email, "not-an-email");
        type(activity, R.id.ti_password, "Secret#123");
        type(activity, R.id.ti_confirm_password, "Secret#124");
        click(activity, R.id.cb_terms_and_conditions);
        click(activity, R.id.btn_done);
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.ti_email)).getError());
        assertEquals("Password doesn't match!", ((TextInputLayout) activity.findViewById(R.id.ti_confirm_password)).getError().toString());
        assertNull(server.account("newuser"));

        type(activity, R.id.ti_email, "newuser@example.com");
        type(activity, R.id.ti_confirm_password, "Secret#123");
        click(activity, R.id.rb_female);
        // The birthday button opens a DatePickerDialog. The positive button accepts its default
        // date.
        click(activity, R.id.ib_choose_bd);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.btn_done);
        // Registration reaches the server asynchronously, so await polls the looper until Home is
        // started.
        await(() -> openedHome(activity));
        assertNotNull(server.account("newuser"));
        assertTrue(users().isLoggedIn());
        assertEquals("newuser", users().getUsername());
    }

    @Test
    public void logsInAndRefusesAWrongPassword() {
        signUp("member");
        users().logout();
        AuthenticationActivity activity = launch(0);
        click(activity, R.id.btn_login);
        type(activity, R.id.ti_username, "member");
        type(activity, R.id.ti_password, "wrong");
        click(activity, R.id.cb_terms_and_conditions);
        click(activity, R.id.btn_login);
        await(() -> activity.findViewById(R.id.container_login).getVisibility() == View.VISIBLE);
        assertFalse(users().isLoggedIn());

        type(activity, R.id.ti_password, "Secret#123");
        click(activity, R.id.btn_login);
        await(() -> openedHome(activity));
        assertTrue(users().isLoggedIn());
        assertEquals(server.account("member").id, users().getUserId());
    }

    @Test
    public void leavingWhileLoggingInDropsTheAnswer() {
        signUp("member");
        users().logout();
        ActivityController<AuthenticationActivity> controller = launcher(0);
        AuthenticationActivity activity = controller.get();
        click(activity, R.id.btn_login);
        type(activity, R.id.ti_username, "member");
        type(activity, R.id.ti_password, "Secret#123");
        click(activity, R.id.cb_terms_and_conditions);
        // Synchronizing on the server object during the click and the full teardown makes any
        // server code synchronized on that same object wait until the activity is destroyed.
        synchronized (server) {
            activity.findViewById(R.id.btn_login).performClick();
            controller.pause().stop().destroy();
        }
        // One second of wall time, with the looper idling, gives any late reply the chance to
        // start Home. None may.
        long settled = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settled);
        assertFalse(openedHome(activity));
    }

    @Test
    public void facebookLoginRegistersTheAccount() {
        // Sets the identity LoginManager returns for the next Facebook login. Its id is then
        // looked up as the server username.
        LoginManager.setAccount("fb-42", "Fb Person", "fb@example.com");
        AuthenticationActivity activity = launch(0);
        click(activity, R.id.btn_login);
        click(activity, R.id.btn_fb_login);
        await(() -> openedHome(activity));
        MusicServer.Account account = server.account("fb-42");
        assertNotNull(account);
        assertEquals(account.id, users().getUserId());

        // The registration hands its subscriber a disposable before it ends, so a screen that
        // closes can cancel it.
        users().registerFbUser("fb-43", "Fb Other", "fb43@example.com", null, "facebookuser").test()
                .awaitDone(10, TimeUnit.SECONDS).assertSubscribed().assertComplete();
    }

    @Test
    public void forgotPasswordAnswersForKnownAndUnknownEmails() {
        signUp("forgetful");
        AuthenticationActivity activity = launch(0);
        click(activity, R.id.btn_login);
        click(activity, R.id.tv_forgot_pw);
        type(activity, R.id.tl_email, "nobody@example.com");
        click(activity, R.id.btn_send);
        TextInputLayout email = activity.findViewById(R.id.tl_email);
        await(() -> email.getError() != null);
        assertEquals("No user associated with this email address.", email.getError().toString());

        type(activity, R.id.tl_email, "forgetful@example.com");
        click(activity, R.id.btn_send);
        TextView status = activity.findViewById(R.id.tv_status);
        await(() -> status.getText().toString().startsWith("Send successfully!"));
        assertNull(email.getError());
    }

    @Test
    public void logsOutFromTheMenuAndFromTheDrawer() {
        signUp("leaver");
        // signUp leaves the user logged in, so Home starts in that state. The menu's logout item
        // must end the session.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_logout);
        assertFalse(users().isLoggedIn());

        signUp("leaver2");
        // A second user checks the drawer control. It reads Logout while logged in and switches to
        // Login right after the click, with no looper idle in between.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView control = again.findViewById(R.id.btn_acc_control);
        assertEquals("Logout", control.getText().toString());
        control.performClick();
        assertFalse(users().isLoggedIn());
        assertEquals("Login", control.getText().toString());
    }
}
