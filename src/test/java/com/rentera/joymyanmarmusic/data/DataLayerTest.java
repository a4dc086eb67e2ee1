package com.rentera.joymyanmarmusic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.rentera.joymyanmarmusic.AppTestCase;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.data.model.Song;
import com.rentera.joymyanmarmusic.data.remote.TheSunService;
import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.responses.TransactionResponse;
import com.rentera.joymyanmarmusic.di.RetrofitModule;
import com.rentera.joymyanmarmusic.utils.FontHelper;

import org.junit.Test;
import org.mmtextview.MMFontUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;
import server.MusicServer;

public class DataLayerTest extends AppTestCase {

    @Test
    public void loadsAndCachesTheCatalogue() {
        DataRepository repo = injected().mDataRepository;
        FontHelper.getInstance(app()).setUni();
        repo.loadAllAlbums();
        repo.loadSingers();
        repo.loadNews();
        repo.loadRecommends();
        repo.loadYoutubeVideo();
        repo.fetchAllSongs().blockingAwait();
        repo.loadRecommendSongs(1);

        // The loads save on background threads: wait for each table to fill.
        await(() -> valueOf(repo.getAlbums()).size() == 3);
        assertEquals("မိုးစက်", repo.getAlbum(1).name);
        assertEquals(5, valueOf(repo.getSongs()).size());
        await(() -> valueOf(repo.getSingers()).size() == 3);
        await(() -> valueOf(repo.getNews()).size() == 2);
        await(() -> valueOf(repo.getRecommends()).size() == 2);
        await(() -> valueOf(repo.getRecommendSong(1)).size() == 2);
        await(() -> valueOf(repo.getYoutubeVideo()).size() == 2);
        assertEquals(3, valueOf(repo.loadAds()).size());
        assertEquals(1, valueOf(repo.getFreeSongs()).size());
    }

    @Test
    public void convertsTextForZawgyi() {
        DataRepository repo = injected().mDataRepository;
        FontHelper.getInstance(app()).setZg();
        repo.fetchAllSongs().blockingAwait();
        assertEquals(MMFontUtils.uni2zg("မိုးစက်လေး"), repo.getSong(1).name);
        assertEquals(MMFontUtils.uni2zg("ကြယ်စင်"), repo.getSong(3).albumName);
        assertEquals(MMFontUtils.uni2zg("နီနီခင်ဇော်"), repo.getSong(3).singerNames);
    }

    @Test
    public void searchesTheCache() {
        DataRepository repo = injected().mDataRepository;
        FontHelper.getInstance(app()).setUni();
        repo.loadAllAlbums();
        repo.fetchAllSongs().blockingAwait();
        await(() -> repo.getAlbum(3) != null);
        assertEquals("လမ်းမ", valueOf(repo.searchAlbums("လမ်း")).get(0).name);
        assertEquals(3, valueOf(repo.searchSongs("ကြယ်")).get(0).id);
        assertTrue(valueOf(repo.searchSongs("nothing like this")).isEmpty());
    }

    @Test
    public void ratesASong() {
        MusicServer.Account account = signUp("rater");
        DataRepository repo = injected().mDataRepository;
        repo.fetchAllSongs().blockingAwait();
        repo.rateSong(account.id, 2, 4).blockingAwait();
        assertEquals(4, repo.getSong(2).rating);
    }

    @Test
    public void keepsTheUsersLibrary() {
        MusicServer.Account account = signUp("listener");
        DataRepository repo = injected().mDataRepository;
        repo.fetchAllSongs().blockingAwait();
        repo.addToMyLibrary(account.id, 4).blockingAwait();
        List<Song> mine = valueOf(repo.getMySongs());
        assertEquals(1, mine.size());
        assertEquals(4, mine.get(0).id);
        assertTrue(repo.owned(4));
        assertFalse(repo.owned(1));
    }

    @Test
    public void keepsTheCartWithNamesAndPrices() {
        DataRepository repo = injected().mDataRepository;
        FontHelper.getInstance(app()).setUni();
        repo.loadAllAlbums();
        repo.fetchAllSongs().blockingAwait();
        await(() -> repo.getAlbum(3) != null);
        repo.addSongToCart(repo.getSong(1));
        repo.addToCart(new CartItem(3, CartItem.TYPE_ALBUM));

        List<CartItem> items = repo.getCartItemList();
        assertEquals(2, items.size());
        assertEquals("လမ်းမ", items.get(0).name);
        assertEquals(2000, items.get(0).price);
        assertEquals("မိုးစက်လေး", items.get(1).name);
        assertEquals(500, items.get(1).price);
        assertEquals(2, (int) valueOf(repo.getCartItemCount()));
        assertTrue(repo.songInCartOf(1));
        assertEquals(2, valueOf(repo.getCartItems()).size());

        repo.removeFromCart(1, CartItem.TYPE_SONG);
        assertEquals(1, repo.getCartItemList().size());
        assertFalse(repo.songInCartOf(1));
    }

    @Test
    public void purchasesWithPoints() {
        MusicServer.Account account = signUp("buyer");
        account.points = 1000;
        DataRepository repo = injected().mDataRepository;
        repo.loadAllAlbums();
        repo.fetchAllSongs().blockingAwait();
        await(() -> repo.getAlbum(3) != null);
        repo.addSongToCart(repo.getSong(3));
        repo.addToCart(new CartItem(3, CartItem.TYPE_ALBUM));

        AtomicReference<TransactionResponse> result = new AtomicReference<>();
        repo.purchase(repo.getCartItemList(), account.id).subscribe(result::set);
        await(() -> result.get() != null);
        TransactionResponse response = result.get();

        assertEquals(2L, (long) response.transaction.requestedCount);
        assertEquals(1L, (long) response.transaction.failedCount);
        // The album (2000) is beyond the balance and stays in the cart; the song (400) is bought.
        List<CartItem> left = repo.getCartItemList();
        assertEquals(1, left.size());
        assertEquals(CartItem.TYPE_ALBUM, left.get(0).itemType);
        assertEquals(600, account.points);
        repo.loadMySongs(account.id).blockingAwait();
        assertTrue(repo.owned(3));
    }

    @Test
    public void everyCallCarriesTheBearerToken() {
        RetrofitModule module = new RetrofitModule();
        TheSunService withToken = module.provideTheSunService(module.provideTheSunRetrofit(module.provideOkHttpClient(module.provideTokenInterceptor())));
        assertEquals(3, withToken.getAlbums().blockingGet().albums.size());
        TheSunService withoutToken = module.provideTheSunService(module.provideTheSunRetrofit(module.provideOkHttpClient()));
        try {
            withoutToken.getAlbums().blockingGet();
            fail("answered without a token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    @Test
    public void getsTheUsersPoints() {
        MusicServer.Account account = signUp("counter");
        account.points = 250;
        com.rentera.joymyanmarmusic.data.repos.UserRepository users = injected().mUserRepo;
        users.loadUserPoints();
        await(() -> users.getUserPoints().getValue() == 250L);
    }
}
