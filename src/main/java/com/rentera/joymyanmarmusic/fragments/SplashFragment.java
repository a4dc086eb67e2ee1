/*
 * Splash screen whose only setup is giving its image and two text views fixed transition names, so
 * a shared-element transition can pair them with views of the same names. The fields are public so
 * code outside the fragment can reach these views.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rentera.joymyanmarmusic.R;

public class SplashFragment extends BaseFragment {

    @BindView(R.id.imageView) public ImageView imageView;
    @BindView(R.id.textView) public TextView tvOne;
    @BindView(R.id.textView2) public TextView tvTwo;

    @Override
    public int getLayout() {
        return R.layout.fragment_splash;
    }

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public void prepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View.setTransitionName exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setTransitionName("image");
            tvOne.setTransitionName("tvOne");
            tvTwo.setTransitionName("tvTwo");
        }
    }
}
