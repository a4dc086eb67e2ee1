/*
 * Fills an empty list area with one of several things: a status message, an optional login button,
 * a no-connection panel with a system-settings button, or a loading indicator. Callers change the
 * flags through useLoginView, noNeedConnectionView, showLoading and setStatus(int). Each of these
 * redraws through refreshUI, which reads the login state and network status at that moment. Login
 * clicks go to the delegate set by setDelegate.
 */
package com.rentera.joymyanmarmusic.view.pod;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.utils.AuthUtils;
import com.rentera.joymyanmarmusic.utils.NetworkUtils;

import javax.inject.Inject;

public class EmptyMusicViewPod extends FrameLayout {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.view_no_connection)
    View viewNoConnection;
    @BindView(R.id.view_empty_status)
    View viewEmptyStatus;
    @BindView(R.id.loading)
    View loading;
    /**
     * Defaults: no login prompt, connection check on, no loading indicator.
     */
    private boolean useLoginView = false;
    private boolean useNoConnectionView = true;
    private boolean useLoading = false;
    private int textResId;


    public EmptyMusicViewPod(Context context) {
        super(context);
    }

    public EmptyMusicViewPod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyMusicViewPod(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //Injects
    @Inject
    UserRepository mUserRepository;
    @Inject
    AuthUtils mAuthUtils;

    private EmptyViewPodDelegate mDelegate;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        // Set here, so a setStatus(int) made before inflation finishes is replaced with the
        // default.
        textResId = R.string.empty_no_items;
        if (!isInEditMode()) {
            ((JoyMyanmarMusicApp) getContext().getApplicationContext()).getComponent().inject(this);
            refreshUI();
        }
    }

    public void useLoginView() {
        useLoginView = true;
        refreshUI();
    }

    public void noNeedConnectionView() {
        useNoConnectionView = false;
        refreshUI();
    }

    public void setStatus(int textResId) {
        this.textResId = textResId;
        refreshUI();
    }

    public void showLoading() {
        useLoading = true;
        refreshUI();
    }

    /**
     * Writes the text directly without refreshUI, so the next redraw replaces it with textResId.
     */
    public void setStatus(String s) {
        tvStatus.setText(s);
    }

    @OnClick(R.id.btn_login)
    void onLoginClicked() {
        // Without a delegate, a login click does nothing.
        if (mDelegate != null) {
            mDelegate.onLogin();
        }
    }


    @OnClick(R.id.btn_internet_setting)
    void onInternetSetting() {
        // Opens the general system settings screen, not a network-specific one.
        getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    private void refreshUI() {
        // Example: with the login view on and the user logged out, the not-logged-in text and the
        // login button show; when logged in, textResId shows and the button is hidden.
        if (useLoginView) {
            boolean isLogged = this.mUserRepository.isLoggedIn();
            tvStatus.setText(isLogged ? this.textResId : R.string.txt_not_logged_in);
            btnLogin.setVisibility(isLogged ? View.GONE : View.VISIBLE);
        } else {
            btnLogin.setVisibility(GONE);
            tvStatus.setText(this.textResId);
        }

        // When online, the empty status shows and the no-connection panel is hidden; when offline
        // it is the reverse.
        if (useNoConnectionView) {
            boolean networkStatus = NetworkUtils.isOnline(getContext());
            viewNoConnection.setVisibility(networkStatus ? View.GONE : View.VISIBLE);
            viewEmptyStatus.setVisibility(networkStatus ? View.VISIBLE : View.GONE);

            // Loading replaces both panels only when online; offline, the no-connection panel
            // still shows. This method only ever makes loading visible and never hides it.
            if (useLoading && networkStatus) {
                viewNoConnection.setVisibility(GONE);
                viewEmptyStatus.setVisibility(GONE);
                loading.setVisibility(VISIBLE);
            }
        } else {
            // With the check off, network status is not read and the empty status always shows.
            viewNoConnection.setVisibility(GONE);
            viewEmptyStatus.setVisibility(VISIBLE);
        }
    }

    public void setDelegate(EmptyViewPodDelegate delegate) {
        mDelegate = delegate;
    }

    public interface EmptyViewPodDelegate {
        void onLogin();
    }
}
