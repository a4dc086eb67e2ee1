/*
 * Keeps the current user's id, username, full name and points in SharedPreferences, and calls
 * TheSunService to register, log in and fetch points. Both register paths and login end in
 * saveToPref, and isLoggedIn and the getters read those keys back. Points go from the server into
 * the "points" key and the userPoints LiveData. loadUserPointsFromCache refills the LiveData from
 * that key. Logout removes the keys, so the getters fall back to the guest defaults.
 */
package com.rentera.joymyanmarmusic.data.repos;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.rentera.joymyanmarmusic.data.model.User;
import com.rentera.joymyanmarmusic.data.remote.TheSunService;
import com.rentera.joymyanmarmusic.utils.AppConstants;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Singleton scope means everything that injects this class shares the same userPoints LiveData.
 */
@Singleton
public class UserRepository {
    /**
     * The getters return these when a key is missing, and isLoggedIn treats the username and id
     * defaults as a guest.
     */
    private static final String DEFAULT_USERNAME = "user";
    private static final String DEFAULT_FULL_NAME = "Guest user";
    private static final long DEFAULT_USER_ID = 0;

    private TheSunService mTheSunService;

    private SharedPreferences mSharedPref;
    /**
     * Starts at 0. loadUserPoints updates it with postValue, while loadUserPointsFromCache uses
     * setValue and so must run on the main thread.
     */
    private MutableLiveData<Long> userPoints = new MutableLiveData<>();


    @Inject
    public UserRepository(SharedPreferences sharedPref, TheSunService theSunService) {
        mSharedPref = sharedPref;
        mTheSunService = theSunService;
        userPoints.setValue(0L);
    }

    /**
     * Sends a null password and phone, then stores the returned id with the given names. Nothing
     * runs until subscribe, and no scheduler is applied here, so threading depends on the caller
     * and on the service's Single.
     */
    public Completable registerFbUser(String username,
                                      String fullName,
                                      String email,
                                      String gender,
                                      String userType) {
        return new Completable() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                // The observer gets the request's disposable first, so disposing cancels it.
                SerialDisposable request = new SerialDisposable();
                observer.onSubscribe(request);
                request.set(mTheSunService.registerUser(
                        username,
                        fullName,
                        email,
                        null,
                        gender,
                        null,
                        userType)
                        .map(data -> data.user)
                        .subscribe(
                                user -> {
                                    saveToPref(user.id, username, fullName);
                                    observer.onComplete();
                                },
                                throwable -> {
                                    observer.onError(throwable);
                                    Timber.e(throwable);
                                }
                        ));
            }
        };
    }

    public LiveData<Long> getUserPoints() {
        return userPoints;
    }

    public void loadUserPoints() {
        // For user id 42 this gives "userid,eq,42"; a guest sends "userid,eq,0".
        String filter = "userid,eq," + getUserId();
        mTheSunService.getUserPoints(filter)

                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    // Only the first record counts, and its point is cached under "points". An
                    // empty list posts 0 and leaves the cached value as it was.
                    if (!data.getData().isEmpty()) {
                        Long point = data.getData().get(0).getPoint();
                        mSharedPref.edit()
                                .putLong("points", point)
                                .apply();


                        // postValue works from any thread, and no observeOn follows
                        // subscribeOn(Schedulers.io()) here.
                        userPoints.postValue(point);

                    } else {
                        userPoints.postValue(0L);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    userPoints.postValue(0L);
                });
    }


    public void loadUserPointsFromCache() {
        Long userPoint = mSharedPref.getLong("points", 0L);
        userPoints.setValue(userPoint);
    }

    public LiveData<String> registerUser(String username,
                                         String email,
                                         String password,
                                         String gender,
                                         String phone,
                                         String userType) {

        // Observers get null on success and an error message otherwise, so null is the success
        // signal.
        MutableLiveData<String> data = new MutableLiveData<>();

        // the username is also sent and stored as the full name
        mTheSunService.registerUser(
                username,
                username,
                email,
                password,
                gender,
                phone,
                userType
        )
                .subscribeOn(Schedulers.io())
                .map(list -> list.user)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        user -> {
                            // An id of 0 with exist false is neither a success nor a duplicate, so
                            // it falls through to the generic failure message.
                            if (!user.exist && user.id != 0L) {
                                //success
                                saveToPref(user.id, username, username);
                                data.setValue(null);
                            } else if (user.exist) {
                                data.setValue("Username already exist!");
                            } else {
                                data.setValue("Register failed. Please try again.");
                            }
                        },
                        throwable -> {
                            data.setValue("Register failed. Please try again.");
                            Timber.e(throwable);
                        }
                );


        return data;


    }

    /**
     * A cold Single: nothing is sent until someone subscribes. It takes the first user, so an
     * empty list surfaces through onError as an IndexOutOfBoundsException. Prefs are saved in
     * doOnSuccess before downstream sees the user.
     */
    public Single<User> loginUser(
            String username,
            String password
    ) {

        return mTheSunService.loginUser(username, password)
                .map(list -> list.users.get(0))
                .doOnSuccess(user -> saveToPref(user.id, user.username, user.fullName));
    }

    public void saveToPref(long userId, String username, String fullName) {
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // getters see the new values immediately.
        mSharedPref.edit()
                .putLong("userId", userId)
                .putString("username", username)
                .putString("fullName", fullName)
                .apply();
    }

    public boolean isLoggedIn() {
        String username = getUsername();
        long userId = getUserId();

        // Both checks must pass, so an account literally named "user" or a stored id of 0 counts
        // as logged out.
        return !username.equals(DEFAULT_USERNAME) &&
                userId != DEFAULT_USER_ID;
    }

    public String getUserInfo(Long amount) {
        // Locale.US groups digits with commas, so 12345 becomes "(12,345 " + UNIT + ")". The
        // Username line shows the full name.
        String amountString = "(" + NumberFormat.getIntegerInstance(Locale.US).format(amount) + " " + AppConstants.UNIT + ")";
        return "Customer ID : " +
                getUserId() +
                "\nUsername: " +
                getFullName() +
                "\n" +
                amountString;
    }

    public long getUserId() {
        return mSharedPref.getLong("userId", DEFAULT_USER_ID);
    }

    public String getUsername() {
        return mSharedPref.getString("username", DEFAULT_USERNAME);
    }

    public String getFullName() {
        return mSharedPref.getString("fullName", DEFAULT_FULL_NAME);
    }

    public void logout() {
        // Facebook logout runs only when a Facebook token exists. The userPoints LiveData keeps
        // its last value; only the "points" key is removed.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        mSharedPref.edit()
                .remove("points")
                .remove("userId")
                .remove("username")
                .remove("fullName")
                .remove("isFirst")
                .apply();
    }
}
