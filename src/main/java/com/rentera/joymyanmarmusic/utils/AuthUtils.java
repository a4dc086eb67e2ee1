/*
 * Ends a signed-in session and sends the user to sign-in. logout clears the user record and the
 * local song, cart and now-playing data, then posts a stop event so the player halts. goToLogin
 * replaces the current screen with the authentication screen.
 */
package com.rentera.joymyanmarmusic.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.rentera.joymyanmarmusic.activities.AuthenticationActivity;
import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.repos.UserRepository;
import com.rentera.joymyanmarmusic.events.PlayerEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class AuthUtils {

    private DataRepository mDataRepository;
    private UserRepository mUserRepo;

    @Inject
    public AuthUtils(DataRepository dataRepository,
                     UserRepository userRepository) {
        this.mDataRepository = dataRepository;
        this.mUserRepo = userRepository;
    }

    public void logout(Context context) {

        // When no user is signed in nothing happens, not even the toast, so a repeated call does
        // nothing extra.
        if (mUserRepo.isLoggedIn()) {
            mUserRepo.logout();
            mDataRepository.clearUserSongs();
            mDataRepository.clearCart();
            mDataRepository.clearCurrentListeningSong();
            Toast.makeText(context, "Logged out.", Toast.LENGTH_SHORT).show();
            // Posted on the default bus after the session data is cleared, so any subscribed
            // player stops playback.
            EventBus.getDefault().post(new PlayerEvent.Stop());
        }
    }

    public void goToLogin(Activity activity) {
        activity.startActivity(AuthenticationActivity.getIntent(activity));
        // Finishing the caller keeps it off the back stack, so Back does not return to the
        // previous screen.
        activity.finish();
    }
}
