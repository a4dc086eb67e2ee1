// Stand-in for the Facebook SDK's login button (a sign-in service, not rebuilt here): a click
// signs in the stand-in account through LoginManager.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;

import java.util.List;

public class LoginButton extends AppCompatButton {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Log in with Facebook");
        setOnClickListener(v -> LoginManager.getInstance().logIn());
    }

    public void setReadPermissions(List<String> permissions) {
    }

    public void setFragment(Fragment fragment) {
    }
}
