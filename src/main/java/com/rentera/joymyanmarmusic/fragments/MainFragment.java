/*
 * Shows the entry screen, where the create-account, login and skip buttons each only forward to
 * the host activity through MainDelegate. On API 21 and later it names the image and the two text
 * views for transitions.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.joymyanmarmusic.R;

public class MainFragment extends BaseFragment {

    @BindView(R.id.imageView)
    public ImageView imageView;

    @BindView(R.id.textView)
    public TextView tvOne;

    @BindView(R.id.textView2)
    public TextView tvTwo;

    private MainDelegate mController;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MainDelegate, or this cast throws on attach.
        mController = (MainDelegate) context;
    }

    @Override
    public void prepareView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setTransitionName exists only from Lollipop on. The names must match those used by the
        // transition that targets these views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setTransitionName("image");
            tvOne.setTransitionName("tvOne");
            tvTwo.setTransitionName("tvTwo");
        }
    }

    @OnClick(R.id.btn_create_acc)
    void onCreateAccClicked(View view) {
        mController.onCreateAccount();
    }

    @OnClick(R.id.btn_login)
    void onLoginClicked(View view) {
        mController.onNavigateToLogin();
    }

    @OnClick(R.id.btn_skip)
    void onSkipClicked(View view) {
        mController.onSkipLogin();
    }
    /**
     * Host callbacks for the three buttons; none of them take arguments or return data.
     */
    public interface MainDelegate {
        void onNavigateToLogin();
        void onCreateAccount();
        void onSkipLogin();
    }
}
