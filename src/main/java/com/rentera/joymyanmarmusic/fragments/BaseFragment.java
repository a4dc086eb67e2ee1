/*
 * Common base for the app's fragments. onAttach injects DataRepository, UserRepository and
 * AuthUtils from the application's component and creates a CompositeDisposable. onCreateView
 * inflates the subclass's getLayout, binds annotated views, then calls prepareView, so subclasses
 * do their setup with injected fields and bound views ready. It turns on the options menu, adds
 * the shared items unless shouldShowMenu returns false, shows logout only when logged in, and
 * handles settings, about, cart and logout selections.
 */
package com.rentera.joymyanmarmusic.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.activities.HomeActivity;
import com.rentera.joymyanmarmusic.activities.MusicCartActivity;
import com.rentera.joymyanmarmusic.activities.SettingsActivity;
import com.rentera.joymyanmarmusic.activities.WebViewActivity;
import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.utils.AuthUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {

    @Inject
    public DataRepository mDataRepository;
    @Inject
    public UserRepository mUserRepo;
    @Inject
    public AuthUtils mAuthUtils;

    protected CompositeDisposable mCompositeDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((JoyMyanmarMusicApp) context.getApplicationContext()).getComponent().inject(this);
        // A new container on each attach; onDestroy clears it.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayout(), container, false);
        // Binding must come before prepareView, which reads the bound views.
        ButterKnife.bind(this, rootView);
        prepareView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the subscriptions added so far but leaves the container usable for new
        // ones.
        mCompositeDisposable.clear();
    }

    public abstract int getLayout();

    public abstract void prepareView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Subclasses override this to leave out the shared menu items.
     */
    protected boolean shouldShowMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (shouldShowMenu()) {
            inflater.inflate(R.menu.menu_others, menu);
        }
        // Looked up after any menus the subclass inflated before calling super; null means no
        // inflated menu holds the item.
        MenuItem menuItem = menu.findItem(R.id.action_logout);
        if (menuItem != null) {
            menuItem.setVisible(mUserRepo.isLoggedIn());
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                SettingsActivity.start(getContext());
                return true;
            case R.id.action_about:
                startActivity(WebViewActivity.newIntent(getContext(), WebViewActivity.Type.ABOUT));
                return true;
            case R.id.action_shopping_cart:
                startActivity(MusicCartActivity.getIntent(getContext()));
                return true;
            case R.id.action_logout:
                mAuthUtils.logout(getContext());
                HomeActivity.start(getContext(), HomeActivity.class);
                return true;

        }
        // Unhandled items go to the default Fragment handling.
        return super.onOptionsItemSelected(item);
    }

}
