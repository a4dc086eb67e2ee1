/*
 * Checks the data repository: loading the catalogue fills each table, the purchase request cipher
 * and the date formatter give back their input, and stored song text follows the selected font
 * encoding. The repository comes from injected() and the font mode from FontHelper, which each
 * test sets before loading, since the stored text depends on it.
 */
package com.rentera.joymyanmarmusic.data;

import static org.junit.Assert.assertEquals;

import com.rentera.joymyanmarmusic.AppTestCase;
import com.rentera.joymyanmarmusic.JoyMyanmarMusicApp;
import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.data.responses.CryptRequest;
import com.rentera.joymyanmarmusic.utils.DateFormatUtils;
import com.rentera.joymyanmarmusic.utils.FontHelper;
import com.rentera.joymyanmarmusic.utils.HashUtils;

import org.junit.Test;
import org.mmtextview.MMFontUtils;
import org.robolectric.util.ReflectionHelpers;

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
        // fetchAllSongs is the load that is awaited directly, so the song count is asserted
        // without polling.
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
        // A Unicode title stays as it is in Unicode mode.
        assertEquals("ကြယ်ကလေး (MV)", valueOf(repo.getYoutubeVideo()).get(0).mSnippet.mTitle);
        // Ads and free songs are read straight from their calls, without polling.
        assertEquals(3, valueOf(repo.loadAds()).size());
        assertEquals(1, valueOf(repo.getFreeSongs()).size());
    }

    @Test
    public void purchaseTextAndLibraryTimesReadBackWhole() {
        // A purchase request's Myanmar text comes back whole from its cipher text.
        String request = "{\"name\":\"မိုးစက်\"}";
        // The request's private enc field is decrypted with the app secret and must match the JSON
        // exactly.
        String enc = ReflectionHelpers.getField(new CryptRequest(request), "enc");
        assertEquals(request, HashUtils.decrypt(JoyMyanmarMusicApp.SECRET, enc));
        // The time sent with a song added to the library keeps its minutes and seconds.
        assertEquals("1970-01-01T00:01:05+00:00", DateFormatUtils.getFormattedDateFromMillisecond(65_000));
    }

    @Test
    public void eachFontStoresAndSearchesInItsEncoding() {
        DataRepository repo = injected().mDataRepository;
        FontHelper.getInstance(app()).setZg();
        repo.fetchAllSongs().blockingAwait();
        repo.loadYoutubeVideo();
        // With Zawgyi set, song names, album names, singer names and video titles must be stored
        // converted from Unicode with uni2zg.
        assertEquals(MMFontUtils.uni2zg("မိုးစက်လေး"), repo.getSong(1).name);
        assertEquals(MMFontUtils.uni2zg("ကြယ်စင်"), repo.getSong(3).albumName);
        assertEquals(MMFontUtils.uni2zg("နီနီခင်ဇော်"), repo.getSong(3).singerNames);
        await(() -> valueOf(repo.getYoutubeVideo()).size() == 2);
        assertEquals(MMFontUtils.uni2zg("ကြယ်ကလေး (MV)"), valueOf(repo.getYoutubeVideo()).get(0).mSnippet.mTitle);

        // A query typed in either encoding is matched against the Zawgyi rows.
        assertEquals(3, valueOf(repo.searchSongs(MMFontUtils.uni2zg("ကြယ်"))).get(0).id);
        assertEquals(3, valueOf(repo.searchSongs("ကြယ်")).get(0).id);

        // After switching back to Unicode and fetching again, a Zawgyi query must still find song
        // 3.
        FontHelper.getInstance(app()).setUni();
        repo.fetchAllSongs().blockingAwait();
        assertEquals(3, valueOf(repo.searchSongs(MMFontUtils.uni2zg("ကြယ်"))).get(0).id);
    }
}
