/*
 * Acts as the single data layer between the remote services, the local AppDB database and
 * SharedPreferences. The load methods fetch from the network on the IO scheduler, convert text
 * fields when FontHelper reports a non-Unicode font, and then replace the matching cached rows.
 * The get and search methods read those rows back as LiveData or as plain values. Song rows are
 * told apart by an AppConstants.SongType code: ALL, USER and RECOMMEND. Ownership of a song or
 * album is worked out from the USER rows. Fire-and-forget subscriptions are kept in
 * compositeDisposable until dispose() is called.
 */
package com.rentera.joymyanmarmusic.data.repos;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.Transformations;

import com.google.gson.Gson;
import com.rentera.joymyanmarmusic.data.local.AppDB;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.data.model.Ad;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.data.model.BestSellerAlbum;
import com.rentera.joymyanmarmusic.data.model.DownloadProgress;
import com.rentera.joymyanmarmusic.data.model.News;
import com.rentera.joymyanmarmusic.data.model.Recommend;
import com.rentera.joymyanmarmusic.data.model.SingerProfile;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.data.remote.SmsPohService;
import com.rentera.joymyanmarmusic.data.remote.TheSunService;
import com.rentera.joymyanmarmusic.data.remote.YoutubeService;
import com.rentera.joymyanmarmusic.data.responses.CryptRequest;
import com.rentera.joymyanmarmusic.data.responses.ForgotPasswordResponse;
import com.rentera.joymyanmarmusic.data.responses.PurchaseRequest;
import com.rentera.joymyanmarmusic.data.responses.SmsPohResponse;
import com.rentera.joymyanmarmusic.data.responses.TransactionResponse;
import com.rentera.joymyanmarmusic.data.responses.UpdateResponse;
import com.rentera.joymyanmarmusic.data.responses.YoutubeResponse;
import com.rentera.joymyanmarmusic.events.SongLoadedEvent;
import com.rentera.joymyanmarmusic.otp.OTPRequest;
import com.rentera.joymyanmarmusic.otp.OTPRequestTest;
import com.rentera.joymyanmarmusic.otp.OTPUtils;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.DateFormatUtils;
import com.rentera.joymyanmarmusic.utils.DownloadUtils;
import com.rentera.joymyanmarmusic.utils.FontHelper;
import com.rentera.joymyanmarmusic.utils.JoinSinger;
import com.rentera.joymyanmarmusic.utils.MMFontConvert;
import com.rentera.joymyanmarmusic.utils.QueryUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.mmtextview.MMFontUtils;

import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class DataRepository implements Disposable {

    private TheSunService mTheSunService;
    private YoutubeService mYoutubeService;
    private SmsPohService mSmsPohService;
    private AppDB mDB;
    private SharedPreferences mSharedPreferences;
    private OTPUtils mOTPUtils;
    private FontHelper mFontHelper;
    /**
     * Holds the subscriptions started inside this class so that dispose() can cancel them
     * together. Methods that return a Single, Completable or LiveData leave the subscription to
     * the caller and add nothing here.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public DataRepository(TheSunService theSunService, YoutubeService youtubeService, SmsPohService smsPohService, AppDB db, SharedPreferences sp, OTPUtils otpUtils, FontHelper fontHelper) {
        mTheSunService = theSunService;
        mYoutubeService = youtubeService;
        mSmsPohService = smsPohService;
        mDB = db;
        mSharedPreferences = sp;
        mOTPUtils = otpUtils;
        mFontHelper = fontHelper;
    }

    // preferences
    public void saveToPreferences(Song song) {
        // The key "songId" must match the one removed in clearCurrentListeningSong. apply() writes
        // to disk asynchronously, so a read right after this call still sees the new value in
        // memory.
        mSharedPreferences.edit().putLong("songId", song.id).apply();
    }

    public void clearCurrentListeningSong() {
        mSharedPreferences.edit().remove("songId").apply();
    }

    public Observable<DownloadProgress> downloadFile(File dest, Song source) {
        // The service call emits the response body once. flatMap passes it to
        // DownloadUtils.download, which writes it to dest and emits the progress values. No
        // scheduler is set here, so the caller decides which threads the network and file work run
        // on.
        return mTheSunService.downloadFile(source.getFullAudioUrl())
                .flatMap((ResponseBody body) -> DownloadUtils.download(body, dest, source));
    }

    public Single<UpdateResponse> getUpdateStatus() {
        return mTheSunService.getUpdateStatus();
    }

    public Single<Response<Void>> getToken() {
        return mTheSunService.getToken();
    }

    public Single<SmsPohResponse> sendOTPMsg(String packageName, boolean isTestEnv) {
        // The test and production paths build different request types and call different
        // endpoints. Each path calls generateOTPMessage exactly once, so only one code is produced
        // per call.
        if (isTestEnv) {
            OTPRequestTest otpRequestTest = new OTPRequestTest(packageName, mOTPUtils.generateOTPMessage());
            return mSmsPohService.sendOTPTest(otpRequestTest);
        }
        OTPRequest otpRequest = new OTPRequest(packageName, mOTPUtils.generateOTPMessage());
        return mSmsPohService.sendOTP(otpRequest);
    }

    //Purchase
    public Single<TransactionResponse> purchase(List<CartItem> cartItems, long userId) {
        List<PurchaseRequest.Item> itemList = new ArrayList<>();
        int totalPrice = 0;
        // Builds one request line per cart item and sums the prices as it goes. For example, a
        // song priced 100 and an album priced 200 give two lines and a totalPrice of 300. An
        // itemType that matches neither case leaves type null in its line.
        for (CartItem item : cartItems) {
            String type = null;
            // These names must stay in step with the reverse mapping in the response handler below.
            switch (item.itemType) {
                case CartItem.TYPE_SONG:
                    type = PurchaseRequest.Item.Type.SONG;
                    break;
                case CartItem.TYPE_ALBUM:
                    type = PurchaseRequest.Item.Type.ALBUM;
                    break;
            }
            // totalPrice is an int, so a very large sum of prices would wrap around.
            totalPrice += item.price;
            itemList.add(new PurchaseRequest.Item(item.songId, type, item.price));
        }
        PurchaseRequest request = new PurchaseRequest(userId, "", "", totalPrice, itemList);
        // Gson serializes the whole request to JSON, and the result is wrapped in a CryptRequest
        // before it is sent.
        String json = new Gson().toJson(request);
        CryptRequest cryptRequest = new CryptRequest(json);
        // The network call and the cart cleanup in map both run on the IO scheduler. Only the
        // final result is delivered on the main thread, so removeFromCart never touches the
        // database on the UI thread.
        return mTheSunService.purchaseWithPointsEnc(cryptRequest)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // A null item list leaves the cart as it is. Only items with an empty error
                    // are removed, so failed items stay in the cart. Any type other than "song"
                    // (case-insensitive) maps back to an album.
                    if (response.items != null) {
                        for (TransactionResponse.Item item : response.items) {
                            if (TextUtils.isEmpty(item.error)) {
                                int type = item.type.equalsIgnoreCase(PurchaseRequest.Item.Type.SONG) ? CartItem.TYPE_SONG : CartItem.TYPE_ALBUM;
                                removeFromCart(item.refid, type);
                            }
                        }
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    //Albums
    public void loadAllAlbums() {
        // Fire-and-forget refresh of the album cache. The disposable goes into
        // compositeDisposable, so dispose() stops a load that is still in flight.
        Disposable disposable = mTheSunService.getAlbums()
                .subscribeOn(Schedulers.io())
                .map((response) -> response.albums)
                .map((result) -> {
                    if (result != null)
                        for (int i = 0; i < result.size(); i++) {
                            Album album = result.get(i);
                            // processData is passed true when the device font is not Unicode, so
                            // albums are cached already in the form the UI shows.
                            album.processData(!mFontHelper.isUnicode());
                        }
                    return result;
                })
                .subscribe((albums) -> {
                    // Delete then save means the cache holds exactly the latest server list. An
                    // error in the steps before this point leaves the old rows in place.
                    mDB.albumDao().deleteAlbums();
                    mDB.albumDao().saveAlbums(albums);
                }, (throwable) -> {
                    Timber.e("throwable: %s", throwable.getMessage());
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Same refresh as loadAllAlbums, but the caller subscribes and can wait for it to finish.
     */
    public Completable loadAllAlbumsCompletable() {
        return mTheSunService.getAlbums()
                .subscribeOn(Schedulers.io())
                .map((response) -> {
                    // Starts a separate song refresh as a side effect as soon as the album
                    // response arrives. That refresh runs on its own subscription and ends by
                    // posting SongLoadedEvent, so this Completable can complete before the songs
                    // are stored.
                    loadAllSongs();
                    return response.albums;
                })
                .map((result) -> {
                    if (result != null)
                        for (int i = 0; i < result.size(); i++) {
                            Album album = result.get(i);
                            album.processData(!mFontHelper.isUnicode());
                        }
                    return result;
                })
                .map(albums -> {
                    mDB.albumDao().deleteAlbums();
                    mDB.albumDao().saveAlbums(albums);
                    return albums;
                })
                .ignoreElement();
    }

    public Album getAlbum(int albumId) {
        return mDB.albumDao().getAlbum(albumId);
    }

    public List<Album> getAlbumsByType(List<String> albumTypes) {
        return mDB.albumDao().getAlbumsByType(albumTypes);
    }

    public LiveData<List<Album>> getAlbums() {
        // LiveDataReactiveStreams subscribes while the LiveData has active observers and cancels
        // when it has none, so the Room Flowable runs only while a screen watches it.
        return LiveDataReactiveStreams.fromPublisher(mDB.albumDao().getAlbums());
    }

    /**
     * Reads the whole album table and filters it in memory on the IO scheduler. For example, with
     * albums whose singer ids are [1,2], [3] and [2], singerId 2 gives the first and the third.
     */
    public LiveData<List<Album>> getAlbums(long singerId) {
        return LiveDataReactiveStreams.fromPublisher(mDB.albumDao().getAlbums()
                .subscribeOn(Schedulers.io())
                .filter((list) -> list != null && list.size() > 0)
                .map(albums -> {
                    int size = albums.size();
                    List<Album> results = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        Album album = albums.get(i);
                        if (album.getSingerIds().contains(singerId)) {
                            results.add(album);
                        }
                    }
                    return results;
                })
        );
    }

    //Singers
    public void loadSingers() {
        Disposable disposable = mTheSunService.getSingers()
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    List<SingerProfile> singerProfiles = response.singerProfiles;
                    // The conversion runs field by field on each profile before it is stored. With
                    // a Unicode font the loop changes nothing. A null singerProfiles list makes
                    // the for loop throw, and the error is logged.
                    for (SingerProfile sp : singerProfiles) {
                        if (!mFontHelper.isUnicode()) {
                            sp.singerName = MMFontUtils.uni2zg(sp.singerName);
                            sp.description = MMFontUtils.uni2zg(sp.description);
                        }
                    }
                    return singerProfiles;
                })
                .subscribe(singerProfiles -> {
                    // Replaces the whole singer cache. If the request fails, the old profiles
                    // stay.
                    mDB.singerDao().deleteSingerProfiles();
                    mDB.singerDao().saveSingerProfiles(singerProfiles);
                }, throwable -> Timber.e("throwable: %s", throwable.getMessage()));
        compositeDisposable.add(disposable);
    }

    public LiveData<List<SingerProfile>> getSingers() {
        return mDB.singerDao().getSingerProfiles();
    }

    public List<SingerProfile> getSingers(List<String> genders) {
        return mDB.singerDao().getSingerProfiles(genders);
    }

    //Songs
    public Song getSong(long songId) {
        return mDB.songDao().getSong(songId);
    }

    /**
     * Wraps a Room LiveData so that each emitted list gets its owned flags before observers see
     * it. Transformations.map runs the function on the main thread and calls owned() once per
     * song, so a list of 50 songs means 50 lookups. A null list is passed through unchanged.
     */
    private LiveData<List<Song>> checkOwnStatus(LiveData<List<Song>> liveData) {
        return Transformations.map(liveData, input -> {
            if (input == null) return input;
            for (Song song : input) song.owned = owned(song.id);
            return input;
        });
    }

    public LiveData<List<Song>> getSongs() {
        return checkOwnStatus(mDB.songDao().getSongs(AppConstants.SongType.ALL));
    }

    public LiveData<List<Song>> getNewSongs() {
        return checkOwnStatus(mDB.songDao().getNewSongs(AppConstants.SongType.ALL));
    }

    public LiveData<List<Song>> getMySongs() {
        // USER rows already stand for owned songs, so these methods skip checkOwnStatus.
        return mDB.songDao().getMySongs(AppConstants.SongType.USER);
    }

    public LiveData<List<Song>> getMySongsByAlbumAsc() {
        return mDB.songDao().getMySongsByAlbumAsc(AppConstants.SongType.USER);
    }

    public LiveData<List<Song>> getFreeSongs() {
        return checkOwnStatus(mDB.songDao().getFreeSongs(AppConstants.SongType.ALL));
    }

    public LiveData<List<Song>> getAlbumSongs(long albumId) {
        return checkOwnStatus(mDB.songDao().getAlbumSongs(AppConstants.SongType.ALL, albumId));
    }

    /**
     * Writer names are converted in place in the list the DAO returned. With a Unicode font they
     * come back as stored.
     */
    public List<String> getAlbumSongsWriters(long albumId) {
        List<String> writers = mDB.songDao().getAlbumSongsWriters(AppConstants.SongType.ALL, albumId);
        if (!mFontHelper.isUnicode()) {
            for (int i = 0; i < writers.size(); i++) {
                writers.set(i, MMFontUtils.uni2zg(writers.get(i)));
            }
        }
        return writers;
    }

    public LiveData<List<Song>> getRecommendSong(int recommendId) {
        return checkOwnStatus(mDB.songDao().getRecommendSongs(AppConstants.SongType.RECOMMEND, recommendId));
    }

    public LiveData<List<Song>> getBestSellerSongs() {
        // Not cached. Each new subscription from LiveDataReactiveStreams fetches again from the
        // server. Songs are given type ALL and a joined singer-name string, just like the cached
        // songs, so they show the same way.
        return LiveDataReactiveStreams.fromPublisher(mTheSunService.getBestSellerSongs().subscribeOn(Schedulers.io())
                .map(response -> {
                    for (Song song : response.songs) {
                        song.type = AppConstants.SongType.ALL;
                        song.singerNames = JoinSinger.Companion.join(song.singers);
                        if (!mFontHelper.isUnicode())
                            song.convertFields();
                    }
                    return response.songs;
                })
                .toFlowable()
        );
    }

    public LiveData<List<Album>> getBestSellerAlbums() {
        // Each BestSellerAlbum is turned into an Album and processed the same way as a cached
        // album, so the screens can treat both alike. The result is not stored.
        return LiveDataReactiveStreams.fromPublisher(mTheSunService.getBestSellerAlbums()
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    List<Album> albums = new ArrayList<>();
                    for (BestSellerAlbum a : response.bestSellerAlbums) {
                        Album album = a.toAlbum();
                        album.processData(!mFontHelper.isUnicode());
                        albums.add(album);
                    }
                    return albums;
                })
                .toFlowable()
        );
    }

    /**
     * deleteAndInsertSongs(ALL, ...) replaces only rows with that type code. Rows under RECOMMEND
     * and USER are left untouched.
     */
    public Completable fetchAllSongs() {
        return mTheSunService.getSongs()
                .subscribeOn(Schedulers.io())
                .map((response) -> {
                    // Every song is stamped with type ALL before it is saved. That stamp is the
                    // key deleteAndInsertSongs uses to choose which rows to replace.
                    for (Song s : response.songs) {
                        s.type = AppConstants.SongType.ALL;
                        s.singerNames = JoinSinger.Companion.join(s.singers);
                        if (!mFontHelper.isUnicode())
                            s.convertFields();
                    }
                    return response.songs;
                })
                .doOnSuccess(songs -> {
                    mDB.songDao().deleteAndInsertSongs(AppConstants.SongType.ALL, songs);
                })
                .ignoreElement();
    }

    public void loadAllSongs() {
        // SongLoadedEvent is posted on failure as well as on success, so a screen waiting for it
        // never waits forever. The Completable runs on the IO scheduler set in fetchAllSongs, so
        // the event is posted from that thread.
        fetchAllSongs().subscribe(() -> EventBus.getDefault().post(new SongLoadedEvent()),
                throwable -> {
                    Timber.e("throwable: %s", throwable.getMessage());
                    EventBus.getDefault().post(new SongLoadedEvent());
                });
    }

    public Completable rateSong(long userId, long songId, int rating) {
        // First sends the rating, then asks the server for the song again by its id and stores
        // only the new rating value. get(0) expects at least one song back; an empty list throws,
        // and the Completable ends in error.
        return mTheSunService.rateSong(songId, userId, rating, "", "")
                .flatMap(notUseInt -> mTheSunService.getUpdatedSong("song.id=" + songId))
                .map(songResponse -> {
                    Song song = songResponse.songs.get(0);
                    mDB.songDao().updateSong(songId, song.rating);
                    return song;
                })
                .ignoreElement();
    }

    /**
     * Replaces the type USER rows with the server's list. There is no subscribeOn here, so the
     * caller picks the thread.
     */
    public Single<List<Song>> loadMySongsSingle(long userId) {
        return mTheSunService.getMySong(userId)
                .map(songResponse -> {
                    for (Song s : songResponse.songs) {
                        // USER rows are the ones owned() and ownedAlbum() count, so this stamp is
                        // what marks a song as owned.
                        s.type = AppConstants.SongType.USER;
                        s.singerNames = JoinSinger.Companion.join(s.singers);
                        if (!mFontHelper.isUnicode())
                            s.convertFields();
                    }
                    return songResponse.songs;
                })
                .doOnSuccess(songs -> {
                    mDB.songDao().deleteAndInsertSongs(AppConstants.SongType.USER, songs);
                });
    }

    public Completable loadMySongs(long userId) {
        return loadMySongsSingle(userId)
                .ignoreElement();
    }

    public Completable addToMyLibrary(long userId, long songId) {
        // The current time is formatted when the method is called, not when the caller subscribes.
        String time = DateFormatUtils.getFormattedDateFromMillisecond(System.currentTimeMillis());
        return mTheSunService.addToMyLibrary(userId, songId, time, "", "")
                .flatMap(notUseInt -> loadMySongs(userId).toSingleDefault(1))
                .ignoreElement();
    }

    /**
     * A song counts as owned when a row with type USER exists for its id.
     */
    public boolean owned(long songId) {
        return mDB.songDao().checkOwned(songId, AppConstants.SongType.USER) != null;
    }

    /**
     * An album counts as owned only when it has songs and every one of them also has a type USER
     * row. For example, 10 songs under ALL and 10 under USER gives true, 10 and 9 gives false, and
     * 0 and 0 gives false.
     */
    public boolean ownedAlbum(long albumId) {
        long allSongCount = mDB.songDao().checkOwnedAlbum(albumId, AppConstants.SongType.ALL);
        long ownCount = mDB.songDao().checkOwnedAlbum(albumId, AppConstants.SongType.USER);
        return (allSongCount != 0 || ownCount != 0) && allSongCount == ownCount;
    }

    public void clearUserSongs() {
        mDB.songDao().deleteSongs(AppConstants.SongType.USER);
    }

    public List<Song> searchMySongs(String searchString) {
        // QueryUtils builds the search pattern with the current font mode in mind, so the query
        // matches text that was converted the same way when it was stored.
        return mDB.songDao().searchMySongs(QueryUtils.getFormattedQuery(searchString, mFontHelper.isUnicode()));
    }

    public LiveData<List<Album>> searchAlbums(String searchString) {
        return mDB.albumDao().searchAlbums(QueryUtils.getFormattedQuery(searchString, mFontHelper.isUnicode()));
    }

    public LiveData<List<SingerProfile>> searchSingers(String searchString) {
        return mDB.singerDao().searchSingers(QueryUtils.getFormattedQuery(searchString, mFontHelper.isUnicode()));
    }

    public LiveData<List<Song>> searchSongs(String searchString) {
        // Searches only ALL rows and adds owned flags through checkOwnStatus, so each result costs
        // one more lookup on the main thread.
        return checkOwnStatus(mDB.songDao().searchSongs(QueryUtils.getFormattedQuery(searchString, mFontHelper.isUnicode()), AppConstants.SongType.ALL));
    }

    /**
     * Free songs are stored among all songs (type ALL), with a price of 0.
     */
    public LiveData<List<Song>> searchFreeSongs(String searchString) {
        return Transformations.map(searchSongs(searchString), songs -> {
            List<Song> free = new ArrayList<>();
            // Filtering happens in memory after the search, so a search that yields 20 songs with
            // 3 free ones emits a list of 3.
            for (Song song : songs) if (song.isFree()) free.add(song);
            return free;
        });
    }

    //News
    public void loadNews() {
        Disposable disposable = mTheSunService.getNews()
                .subscribeOn(Schedulers.io())
                .map((response) -> response.news)
                .map(result -> {
                    // Unlike the other loaders, this one saves without deleting first, so news
                    // rows the server no longer returns stay in the cache.
                    for (News n : result) {
                        if (!mFontHelper.isUnicode())
                            n.convertFields();
                    }
                    return result;
                })
                .subscribe((result) -> mDB.newsDao().saveNews(result), Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Has no subscribeOn, so the network call and the saveNews write run on whatever thread the
     * caller subscribes on.
     */
    public Completable loadNewsCompletable() {
        return mTheSunService.getNews()
                .map((response) -> response.news)
                .map(result -> {
                    for (News n : result) {
                        if (!mFontHelper.isUnicode())
                            n.convertFields();
                    }
                    return result;
                })
                .map(result -> mDB.newsDao().saveNews(result))
                .ignoreElement();
    }

    public News getNews(long newsId) {
        return mDB.newsDao().getNews(newsId);
    }

    public LiveData<List<News>> getNews() {
        return mDB.newsDao().getNews();
    }

    //Cart
    public long addToCart(CartItem item) {
        return mDB.musicCartDao().addToCart(item);
    }

    /**
     * Returns -1 when the song's album is already in the cart. Otherwise it returns the
     * value from addToCart.
     */
    public long addSongToCart(Song song) {
        // This only checks whether the song's album is already in the cart. Adding a song that is
        // already in the cart as a song is left to the DAO's insert rules.
        CartItem cartItem = mDB.musicCartDao().getAlbum(song.albumId, CartItem.TYPE_ALBUM);
        if (cartItem == null) { // no album in cart
            return addToCart(new CartItem(song.id, CartItem.TYPE_SONG));
        }
        return -1;
    }

    public CartItem getAlbumInCart(long albumId) {
        return mDB.musicCartDao().getAlbum(albumId, CartItem.TYPE_ALBUM);
    }

    public LiveData<CartItem> getAlbumInCartLive(long albumId) {
        return mDB.musicCartDao().getAlbumLive(albumId, CartItem.TYPE_ALBUM);
    }

    public boolean songInCartOf(long songId) {
        // A count over zero is treated as present, so duplicate rows still give true.
        return mDB.musicCartDao().getSongCountInCart(songId) > 0;
    }

    public void removeFromCart(CartItem item) {
        mDB.musicCartDao().deleteCartItem(item);
    }

    public void removeFromCart(long id, int type) {
        mDB.musicCartDao().deleteCartItem(id, type);
    }

    public LiveData<Integer> getCartItemCount() {
        return mDB.musicCartDao().getCartItemCount();
    }

    public LiveData<List<CartItem>> getCartItems() {
        return LiveDataReactiveStreams.fromPublisher(getFlowCartItems());
    }

    /**
     * zip emits only when both Room queries have produced a new list. The combined list starts
     * with the albums and is followed by the songs, built by adding to the album list in place.
     */
    private Flowable<List<CartItem>> getFlowCartItems() {
        return Flowable.zip(mDB.musicCartDao().getAlbumsInCart(CartItem.TYPE_ALBUM),
                mDB.musicCartDao().getSongsInCart(AppConstants.SongType.ALL, CartItem.TYPE_SONG),
                (albumsInCart, songsInCart) -> {
                    albumsInCart.addAll(songsInCart);
                    return albumsInCart;
                })
                .subscribeOn(Schedulers.io());
    }

    public List<CartItem> getCartItemList() {
        // Blocking version of getFlowCartItems with the same order, albums first and then songs.
        // Callers must keep it off the main thread.
        List<CartItem> cartItems = mDB.musicCartDao().getAlbumsInCartList(CartItem.TYPE_ALBUM);
        cartItems.addAll(mDB.musicCartDao().getSongInCartList(AppConstants.SongType.ALL, CartItem.TYPE_SONG));
        return cartItems;
    }

    public void clearCart() {
        mDB.musicCartDao().clearCart();
    }

    //Recommends
    public void loadRecommends() {
        Disposable disposable = mTheSunService.getRecommends()
                .subscribeOn(Schedulers.io())
                .filter(response -> response != null && response.recommends != null)
                .map(response -> response.recommends)
                .map(result -> {
                    for (Recommend r : result) {
                        if (!mFontHelper.isUnicode())
                            r.convertFields();
                    }
                    return result;
                })
                .subscribe((recommends) -> {
                    mDB.recommendDao().deleteRecommends();
                    mDB.recommendDao().saveRecommends(recommends);
                }, (throwable) -> {
                    Timber.e("throwable: %s", throwable.getMessage());
                });
        compositeDisposable.add(disposable);
    }

    public Completable loadRecommendsCompletable() {
        return mTheSunService.getRecommends()
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // Like loadAllAlbumsCompletable, this starts a separate song refresh as a side
                    // effect, and that refresh is not part of this Completable's completion.
                    loadAllSongs();
                    return response;
                })
                .map(response -> response.recommends)
                .map(result -> {
                    // There is no null filter on this path, so a missing recommends list makes the
                    // loop throw and the Completable ends in error.
                    for (Recommend r : result) {
                        if (!mFontHelper.isUnicode())
                            r.convertFields();
                    }
                    return result;
                })
                .map(recommends -> {
                    mDB.recommendDao().deleteRecommends();
                    mDB.recommendDao().saveRecommends(recommends);
                    return recommends;
                })
                .ignoreElement();
    }

    /**
     * Replaces the songs of this one recommend only. Stamping recommendId lets
     * deleteRecommendSongs(RECOMMEND, id) find them on the next load.
     */
    public void loadRecommendSongs(long recommendId) {
        // The server filter text uses the id directly. For example, recommendId 7 sends
        // "recommendid=7".
        String filter = "recommendid=" + recommendId;
        Disposable disposable = mTheSunService.getRecommendSongs(filter)
                .subscribeOn(Schedulers.io())
                .map((response) -> {
                    for (Song s : response.songs) {
                        s.type = AppConstants.SongType.RECOMMEND;
                        s.recommendId = recommendId;
                        if (!mFontHelper.isUnicode())
                            s.convertFields();
                    }
                    return response.songs;
                })
                .subscribe((songs) -> {
                    // Only the rows of this recommend are deleted before the new ones are saved,
                    // so the songs of other recommends stay.
                    mDB.songDao().deleteRecommendSongs(AppConstants.SongType.RECOMMEND, recommendId);
                    mDB.songDao().saveSongs(songs);
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    public Recommend getRecommend(int id) {
        return mDB.recommendDao().getRecommend(id);
    }

    public LiveData<List<Recommend>> getRecommends() {
        return mDB.recommendDao().getRecommends();
    }

    //Ads
    public LiveData<List<Ad>> loadAds() {
        // Ads are fetched each time a LiveData subscription starts and are never cached. Text
        // fields are converted only for a non-Unicode font.
        return LiveDataReactiveStreams.fromPublisher(mTheSunService.loadAds()
                .subscribeOn(Schedulers.io())
                .map(response -> response.mAds)
                .map((result) -> {
                    for (Ad a : result) {
                        if (!mFontHelper.isUnicode())
                            a.convertFields();
                    }
                    return result;
                })
                .toFlowable()
        );
    }

    //Music videos
    public LiveData<List<YoutubeResponse.Item>> getYoutubeVideo() {
        return mDB.musicVideoDao().getMusicVideos();
    }

    public void loadYoutubeVideo() {
        Disposable disposable = mYoutubeService.getYoutubeVideos()
                .subscribeOn(Schedulers.io())
                .filter((response) -> response != null)
                .map((result) -> {
                    for (YoutubeResponse.Item video : result.mItems) {
                        // Titles always go through MMFontConvert.toChosenFont, which is passed the
                        // current font mode. Other loaders only convert when the font is not
                        // Unicode.
                        video.mSnippet.mTitle = MMFontConvert.toChosenFont(video.mSnippet.mTitle, mFontHelper.isUnicode());
                    }
                    return result.mItems;
                })
                .subscribe(items -> {
                    // Replaces the whole music-video cache. A failure is logged both to Logcat and
                    // through Timber, and the old videos stay.
                    mDB.musicVideoDao().deleteMusicVideos();
                    mDB.musicVideoDao().saveMusicVideos(items);
                }, (throwable) -> {
                    Log.e("loadYoutubeVideo", "loadYoutubeVideo.fail", throwable);
                    Timber.e("throwable: %s", throwable.getMessage());
                });

        compositeDisposable.add(disposable);
    }

    //Forgot password
    public Single<ForgotPasswordResponse> forgotPassword(String userName) {
        return mTheSunService.forgotPassword(userName);
    }

    @Override
    public void dispose() {
        // Once a CompositeDisposable is disposed, anything added to it later is disposed at once.
        // So after this call, loadAllAlbums, loadSingers, loadNews, loadRecommends,
        // loadRecommendSongs and loadYoutubeVideo cancel their own requests as soon as they start
        // them.
        if (!compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return compositeDisposable.isDisposed();
    }
}
