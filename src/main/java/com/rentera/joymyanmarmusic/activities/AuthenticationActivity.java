/*
 * Switches the splash, font choice, main, login, sign-up and forgot-password screens in and out of
 * fl_content. A launcher start posts onSplashDone after SPLASH_TIME on a main-thread handler. That
 * step may show the font dialog and then calls afterSplash, which either opens HomeActivity or
 * moves the splash's image and two texts into MainFragment with a shared-element transition. The
 * fragments call back through their delegate interfaces, and every path into the app goes through
 * openHome, which records isFirst and closes this screen.
 */
package com.rentera.joymyanmarmusic.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.transition.TransitionInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.fragments.ForgotPasswordFragment;
import com.rentera.joymyanmarmusic.fragments.LoginFragment;
import com.rentera.joymyanmarmusic.fragments.MainFragment;
import com.rentera.joymyanmarmusic.fragments.SignUpFragment;
import com.rentera.joymyanmarmusic.fragments.SplashFragment;
import com.rentera.joymyanmarmusic.utils.FontHelper;

/**
 * The launcher. A start from the launcher shows the splash, asks for the font on the first start,
 * and then goes on to the main screen, or straight to HomeActivity once the user has come through
 * ("isFirst", cleared by logout). Started from the app to log in, it opens on the main screen.
 */
public class AuthenticationActivity extends BaseActivity implements MainFragment.MainDelegate,
        LoginFragment.LoginDelegate, SignUpFragment.SignUpDelegate {

    /**
     * Only getIntent sets this, so a start from the launcher lacks it and reads false.
     */
    private static final String EXTRA_FROM_APP = "fromApp";
    /**
     * Splash delay in milliseconds.
     */
    static final long SPLASH_TIME = 1500;

    /**
     * Bound to the main looper so the delayed onSplashDone runs on the UI thread, where fragments
     * and dialogs may be used.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SharedPreferences mPreferences;

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, AuthenticationActivity.class).putExtra(EXTRA_FROM_APP, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // On recreation the fragment manager restores the fragment that was shown, so nothing is
        // added and no splash timer is posted again.
        if (savedInstanceState != null) return;
        if (getIntent().getBooleanExtra(EXTRA_FROM_APP, false)) {
            showFragment(MainFragment.newInstance(), false);
        } else {
            showFragment(SplashFragment.newInstance(), false);
            mHandler.postDelayed(this::onSplashDone, SPLASH_TIME);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending onSplashDone so it cannot run fragment transactions or show a dialog on
        // a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void onSplashDone() {
        FontHelper fontHelper = FontHelper.getInstance(getApplicationContext());
        // When startFontSetup returns true the user must pick a font first; the dialog cannot be
        // cancelled, so afterSplash runs only after one of the two choices.
        if (fontHelper.startFontSetup()) {
            new AlertDialog.Builder(this)
                    .setTitle("Choose your font")
                    .setCancelable(false)
                    .setItems(new String[]{"Unicode", "Zawgyi"}, (dialog, which) -> {
                        // Item 0 is Unicode and item 1 is Zawgyi, in the order of the items array.
                        if (which == 0) fontHelper.setUni();
                        else fontHelper.setZg();
                        afterSplash();
                    })
                    .show();
        } else {
            afterSplash();
        }
    }

    private void afterSplash() {
        // openHome writes isFirst as true, so a user who has gone past the main screen once skips
        // it on later launches.
        if (mPreferences.getBoolean("isFirst", false)) {
            openHome();
            return;
        }
        Fragment splash = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        MainFragment main = MainFragment.newInstance();
        // The move transition carries the three views tagged below from their splash positions to
        // the views in MainFragment that share their transition names.
        main.setSharedElementEnterTransition(TransitionInflater.from(this).inflateTransition(android.R.transition.move));
        // The splash may have no view; then its shared elements can't be found, so a plain replace
        // is used.
        View view = splash == null ? null : splash.getView();
        if (view == null) {
            showFragment(main, false);
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .addSharedElement(view.findViewById(R.id.imageView), "image")
                .addSharedElement(view.findViewById(R.id.textView), "tvOne")
                .addSharedElement(view.findViewById(R.id.textView2), "tvTwo")
                .replace(R.id.fl_content, main)
                .commit();
    }

    /**
     * With addToBackStack true, back returns to the previous fragment; the splash and main screens
     * pass false, so back leaves the activity.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }

    private void openHome() {
        // The flag is set before finish, so the next launch goes straight to HomeActivity.
        mPreferences.edit().putBoolean("isFirst", true).apply();
        start(this, HomeActivity.class);
        // Finishing takes this screen off the back stack, so back from HomeActivity does not
        // return to login.
        finish();
    }

    @Override
    public void onNavigateToLogin() {
        showFragment(LoginFragment.newInstance(), true);
    }

    @Override
    public void onCreateAccount() {
        showFragment(SignUpFragment.newInstance(), true);
    }

    @Override
    public void onSkipLogin() {
        openHome();
    }

    @Override
    public void onLogin() {
        openHome();
    }

    @Override
    public void onForgotPassword() {
        showFragment(ForgotPasswordFragment.newInstance(), true);
    }

    @Override
    public void onSignUpDone() {
        openHome();
    }

    @Override
    public void onCreateCancel() {
        // Undoes the back-stack entry that onCreateAccount added and shows the screen beneath the
        // sign-up form again.
        getSupportFragmentManager().popBackStack();
    }
}
