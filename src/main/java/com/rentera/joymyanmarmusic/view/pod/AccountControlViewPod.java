/*
 * Shows whether the user is logged in and offers one button that either logs out or starts login.
 * onFinishInflate binds the two child views, injects the repository and auth helper through the
 * application component, then draws the first state. setPoint and the click handler redraw it
 * later through refreshLoginStatus. setActivity must be called before a logged-out click, because
 * goToLogin receives that Activity.
 */
package com.rentera.joymyanmarmusic.view.pod;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.utils.AuthUtils;

import javax.inject.Inject;

public class AccountControlViewPod extends LinearLayout {
    @BindView(R.id.tv_login_status)
    TextView tvLoginStatus;
    @BindView(R.id.btn_acc_control)
    Button btnAccControl;
    private Activity mActivity;
    /**
     * Passed to getUserInfo when the logged-in text is built; it stays 0 until setPoint supplies a
     * value.
     */
    private Long point = 0L;


    public AccountControlViewPod(Context context) {
        super(context);
    }

    public AccountControlViewPod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountControlViewPod(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Inject
    UserRepository mUserRepository;
    @Inject
    AuthUtils mAuthUtils;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);

        // Skipped in the layout editor preview, so the injected fields stay null there.
        if (!isInEditMode()) {
            ((JoyMyanmarMusicApp) getContext().getApplicationContext()).getComponent().inject(this);
            refreshLoginStatus(mUserRepository.isLoggedIn());
        }

        btnAccControl.setOnClickListener(view -> {
            if (mUserRepository.isLoggedIn()) {
                //do logout
                mAuthUtils.logout(getContext());
                // Redraws at once with status false, so the text switches to not-logged-in right
                // after logout.
                refreshLoginStatus(false);
            } else {
                mAuthUtils.goToLogin(mActivity);
            }
        });
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setPoint(Long point) {
        this.point = point;
        // Redraws with the new point; it reads mUserRepository, so it needs the injection in
        // onFinishInflate to have run first.
        refreshLoginStatus(mUserRepository.isLoggedIn());

    }

    public void refreshLoginStatus(boolean status) {
        tvLoginStatus.setText(!status ? getContext().getString(R.string.txt_not_logged_in)
                : mUserRepository.getUserInfo(point));
        // The label comes from the repository, not from status, so it follows the stored login
        // state whatever status is passed in.
        btnAccControl.setText(mUserRepository.isLoggedIn() ? "Logout" : "Login");
    }
}
