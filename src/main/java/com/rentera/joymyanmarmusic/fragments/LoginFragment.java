/*
 * Signs a user in either through a Facebook login or with a username and password, and tells the
 * host activity through LoginDelegate. The Facebook path depends on the CallbackManager built in
 * prepareView, because the login result arrives through onActivityResult. A Graph "me" request
 * then reads id, email and name and registers them with the user repository. The password path
 * validates the fields and the terms checkbox, logs in, then loads the user's songs before
 * notifying the host. Both paths swap the form for a spinner while working and restore the form on
 * failure.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.TheSunUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;

import timber.log.Timber;

public class LoginFragment extends BaseFragment {

    @BindView(R.id.btn_fb_login)
    LoginButton btnFbLogin;
    @BindView(R.id.ti_username)
    TextInputLayout tiUsername;
    @BindView(R.id.ti_password)
    TextInputLayout tiPassword;
    @BindView(R.id.container_login)
    View containerLogin;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.cb_terms_and_conditions)
    CheckBox cbTermsAndConditions;
    @BindView(R.id.error_tac)
    TextView errorTac;

    /**
     * The host activity, cast in onAttach; it is told about a successful login and about taps on
     * the forgot-password link.
     */
    private LoginDelegate mController;
    /**
     * Created in prepareView. onActivityResult forwards to it, so it must exist before any
     * activity result arrives.
     */
    private CallbackManager mCallbackManager;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement LoginDelegate, otherwise this cast throws ClassCastException on
        // attach.
        mController = (LoginDelegate) context;
    }

    @Override
    public void prepareView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        mCallbackManager = CallbackManager.Factory.create();
        TheSunUtils.makeClickable(getContext(), cbTermsAndConditions);
        // Requests the email and public-profile permissions so that the Graph request below can
        // return an email.
        btnFbLogin.setReadPermissions(Arrays.asList(AppConstants.FB_PERMISSION_EMAIL,
                AppConstants.FB_PERMISSION_PUBLIC_PROFILE));
        // Sends the login activity's result to this fragment's onActivityResult rather than only
        // to the activity's.
        btnFbLogin.setFragment(this);
        // The callback is registered on the shared LoginManager with this fragment's
        // CallbackManager, which dispatches the forwarded result to it.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                showLoading();
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            Timber.i("graph response: %s", response.toString());
                            try {
                                // Absent fields become empty strings, so a user who withheld the
                                // email permission is registered with an empty email.
                                String fbId = object.has("id") ? object.getString("id") : "";
                                String email = object.has("email") ? object.getString("email") : "";
                                String name = object.has("name") ? object.getString("name") : "";
                                // Registration completes without a value; on success it shows a
                                // toast and calls onLogin, and on failure it restores the form.
                                mCompositeDisposable.add(mUserRepo.registerFbUser(fbId, name, email, null, AppConstants.UserType.FB)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                            Toast.makeText(getContext(),"Login successful!", Toast.LENGTH_SHORT).show();
                                            mController.onLogin();
                                        }, throwable -> {
                                            hideLoading();
                                            Toast.makeText(getContext(), "Login error.",Toast.LENGTH_SHORT).show();
                                        }));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideLoading();
                                Toast.makeText(getContext(), "Login error.",Toast.LENGTH_SHORT).show();
                            }
                        });
                // Lists the fields the callback reads. The request is sent asynchronously, and its
                // reply is handled by the callback above.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,picture");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                hideLoading();
            }

            @Override
            public void onError(FacebookException error) {
                hideLoading();
                Toast.makeText(getContext(), "Login error.",Toast.LENGTH_SHORT).show();
                Timber.e(error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result so that a Facebook login started by the button reaches the callback
        // registered in prepareView.
        mCallbackManager.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_login)
    void onLoginClicked(View view) {
        // Both values are trimmed, so a password made only of spaces counts as empty.
        String username = tiUsername.getEditText().getText().toString().trim();
        String password = tiPassword.getEditText().getText().toString().trim();

        // Each field's error is set or cleared on its own, so all problems show at once before the
        // single combined return below.
        if (username.isEmpty()) {
            tiUsername.setError("Username is required!");
        } else {
            tiUsername.setError(null);
        }

        if (password.isEmpty()) {
            tiPassword.setError("Password is required!");
        } else {
            tiPassword.setError(null);
        }

        // The terms error is only shown here; onErrorTac hides it once the box is checked.
        if (!cbTermsAndConditions.isChecked()) {
            errorTac.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password) ||
                !cbTermsAndConditions.isChecked()) {
            return;
        }

        showLoading();

        // Songs are loaded with the id of the user that login returns. A songs failure is logged
        // and replaced by an empty list, so only a login failure reaches the error handler. For
        // example, a good login with a failing songs call still calls onLogin.
        mCompositeDisposable.add(mUserRepo.loginUser(username,password)
            .flatMap(user ->
                mDataRepository.loadMySongsSingle(user.id)
                        .onErrorReturn(throwable -> {
                            Timber.e(throwable);
                            return new ArrayList<>();
                        })
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(songs -> {
                // The host is told first and the toast follows. showSuccessLoginMsg checks for a
                // context because the toast needs one and the fragment may no longer be attached.
                mController.onLogin();
                showSuccessLoginMsg();
            }, throwable -> {
                hideLoading();
                Toast.makeText(getContext(), "Login failed. Please try again.",Toast.LENGTH_SHORT).show();
            }));
    }

    @OnClick(R.id.cb_terms_and_conditions)
    void onErrorTac(CheckBox checkBox) {
        if (checkBox.isChecked()) {
            errorTac.setVisibility(View.INVISIBLE);
        } else {
            errorTac.setVisibility(View.VISIBLE);
        }
    }

    private void showSuccessLoginMsg() {
        if (getContext() != null) {
            Toast.makeText(getContext(), "Login successful!", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_forgot_pw)
    void onForgotPw() {
        mController.onForgotPassword();
    }

    private void showLoading() {
        containerLogin.setVisibility(View.INVISIBLE);
        pbLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        pbLoading.setVisibility(View.INVISIBLE);
        containerLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the host activity. onLogin follows a successful login on either path, and
     * onForgotPassword follows a tap on the forgot-password link.
     */
    public interface LoginDelegate {
        void onLogin();
        void onForgotPassword();
    }
}
