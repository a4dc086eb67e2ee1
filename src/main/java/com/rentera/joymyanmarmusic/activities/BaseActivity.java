/*
 * Common base for the app's screens. onCreate injects DataRepository, UserRepository and AuthUtils
 * from the application's component, then sets the subclass's layout and binds its views. Shared
 * actions build on those fields: adding an album to the cart, the login snackbar, the update check
 * and song rating. The last two run on the io scheduler and deliver on the main thread, and their
 * subscriptions are held in mDisposables until onDestroy. Rating results go out on the default
 * EventBus so any listening screen can react.
 */
package com.rentera.joymyanmarmusic.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.dialogs.SongDetailDialog;
import com.rentera.joymyanmarmusic.events.RatingEvent;
import com.rentera.joymyanmarmusic.utils.AuthUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Base for screens: injects the repositories, sets and binds the layout, and handles the up button
 * and the shared options menu (menu_others) as BaseFragment does for fragments.
 */
public abstract class BaseActivity extends AppCompatActivity implements SongDetailDialog.Delegate {

    /**
     * Filled by the component's inject call in onCreate, so these are null until super.onCreate
     * has run and subclasses may use them only after it.
     */
    @Inject
    public DataRepository mDataRepository;
    @Inject
    public UserRepository mUserRepo;
    @Inject
    public AuthUtils mAuthUtils;

    /**
     * Holds the subscriptions of checkForUpdate and onRateSong until onDestroy clears them.
     */
    protected final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Brings an existing instance of the screen to the front where its launch mode allows.
     */
    public static void start(Context context, Class<? extends Activity> activity) {
        Intent intent = new Intent(context, activity);
        // A context that is not an activity has no task to start into, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for such a start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((JoyMyanmarMusicApp) getApplication()).getComponent().inject(this);
        // Injection comes first so the fields are set before a subclass's onCreate goes on.
        // Binding comes after setContentView because ButterKnife looks the views up in the layout
        // that has been set.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending update and rating calls so their callbacks don't show dialogs or toasts
        // on a destroyed activity; clear, unlike dispose, leaves the container usable.
        mDisposables.clear();
    }

    protected abstract int getLayoutId();

    public void addAlbumToCart(Album album) {
        // A non-null result means a cart row for this album id already exists, so no second one is
        // added.
        if (mDataRepository.getAlbumInCart(album.id) != null) {
            Toast.makeText(this, "This album is already in the cart.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the album id and TYPE_ALBUM are passed; the cart's album list reads the name, image
        // and price from the joined album table.
        mDataRepository.addToCart(new CartItem(album.id, CartItem.TYPE_ALBUM));
        Toast.makeText(this, "Album added to cart.", Toast.LENGTH_SHORT).show();
    }

    public void showNeedToLoginSnack(View view) {
        // The Login action hands this activity to AuthUtils.goToLogin.
        Snackbar.make(view, R.string.txt_not_logged_in, Snackbar.LENGTH_LONG)
                .setAction("Login", v -> mAuthUtils.goToLogin(this))
                .show();
    }

    /**
     * Tells the user in a dialog when the server asks for a newer version.
     */
    public void checkForUpdate() {
        mDisposables.add(mDataRepository.getUpdateStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // needToUpdate decides, given this activity. The dialog only informs: OK just
                    // closes it, and a failed check is only logged.
                    if (response.needToUpdate(this)) {
                        new AlertDialog.Builder(this)
                                .setTitle("Update available")
                                .setMessage("A new version of the app is available. Please update to continue.")
                                .setPositiveButton("OK", null)
                                .show();
                    }
                }, Timber::e));
    }

    @Override
    public void onRateSong(long songId, int score) {
        // Sent with the current user's id. Success and failure each post a RatingEvent for open
        // screens, and failure also shows a toast.
        mDisposables.add(mDataRepository.rateSong(mUserRepo.getUserId(), songId, score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> EventBus.getDefault().post(new RatingEvent.Success()),
                        throwable -> {
                            Timber.e(throwable);
                            Toast.makeText(this, "Rating failed.", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RatingEvent.Error());
                        }));
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem logout = menu.findItem(R.id.action_logout);
        // Not every menu has the logout item, so a missing one is skipped; when present it shows
        // only while a user is logged in.
        if (logout != null) {
            logout.setVisible(mUserRepo.isLoggedIn());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like back.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_settings:
                SettingsActivity.start(this);
                return true;
            case R.id.action_about:
                startActivity(WebViewActivity.newIntent(this, WebViewActivity.Type.ABOUT));
                return true;
            case R.id.action_shopping_cart:
                startActivity(MusicCartActivity.getIntent(this));
                return true;
            case R.id.action_logout:
                mAuthUtils.logout(this);
                start(this, HomeActivity.class);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
