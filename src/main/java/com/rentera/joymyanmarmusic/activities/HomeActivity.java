/*
 * Runs the app's main screen: a bottom bar swaps five tabs into the content frame, a drawer opens
 * other screens, a search bar sends the query to a results screen, and a slider shows ads.
 * onCreate sets up the drawer, bottom bar, search bar and slider. It then picks or restores the
 * first tab and starts loading songs, albums and ads. The tab in the content frame and mSearchType
 * are shared state: the album, singer and song tabs each set the search hint, their delegate and
 * mSearchType together. The ads observer and the tab switches read the current tab to show or hide
 * the slider. The drawer header's points follow the user repository's points LiveData, which is
 * reloaded on each resume.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.model.Ad;
import com.rentera.joymyanmarmusic.data.model.Album;
import com.rentera.joymyanmarmusic.delegates.SearchViewDelegate;
import com.rentera.joymyanmarmusic.fragments.AlbumsFragment;
import com.rentera.joymyanmarmusic.fragments.RecommendFragment;
import com.rentera.joymyanmarmusic.fragments.SingersFragment;
import com.rentera.joymyanmarmusic.fragments.SongsFragment;
import com.rentera.joymyanmarmusic.fragments.VideosFragment;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.FontHelper;
import com.rentera.joymyanmarmusic.utils.NetworkUtils;
import com.rentera.joymyanmarmusic.view.pod.AccountControlViewPod;

import java.util.List;

public class HomeActivity extends BaseActivity implements SearchViewDelegate, AlbumsFragment.Delegate, SongsFragment.Delegate {
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.drawer_layout)
	DrawerLayout drawer;
	@BindView(R.id.nav_view)
	NavigationView navView;
	@BindView(R.id.bottom_nav)
	BottomNavigationView bottomNav;
	@BindView(R.id.search_view)
	MaterialSearchView searchView;
	@BindView(R.id.root)
	View root;

	@BindView(R.id.slider_ads)
	SliderLayout sliderAds;
	@BindView(R.id.fl_slider)
	View flSlider;

	/**
	 * Search type sent to SearchResultActivity. Each tab sets it together with its fragment: ALBUM
	 * with albums, SINGER with singers, SONG with songs. The recommend and video tabs leave it as it
	 * was.
	 */
	private int mSearchType;
	private AccountControlViewPod vpAccountControl;

	/**
	 * Builds an explicit intent with no extras; callers start it themselves.
	 */
	public static Intent getIntent(Context context) {
		return new Intent(context, HomeActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSupportActionBar(toolbar);

		checkForUpdate();

		// The account pod sits in the drawer's first header view, not in the activity layout, so
		// it is looked up there instead of being bound as a field.
		vpAccountControl = navView.getHeaderView(0).findViewById(R.id.vp_acc_control);
		vpAccountControl.setActivity(this);

		// The observer is registered once here; onResume only triggers loads, and every value they
		// post reaches the header through this callback.
		mUserRepo.getUserPoints().observe(this, points ->
				vpAccountControl.setPoint(points));

		setupDrawer();
		setupBottomNav();
		setupSearchView();
		setupAdSlider();

		// Only a fresh start adds a fragment. After recreation the fragment manager restores the
		// last tab itself, but delegates and mSearchType are not saved, so the else branch sets
		// them again.
		if (savedInstanceState == null) {
			mSearchType = AppConstants.SearchType.ALBUM;

			AlbumsFragment fragment = AlbumsFragment.newInstance();
			fragment.setSearchViewDelegate(this);
			searchView.setHint(getString(FontHelper.getInstance(getApplicationContext()).isUnicode()
					? R.string.hint_search_album_uni
					: R.string.hint_search_album_zg));
			displayFragment(fragment);
		} else {
			// The restored tab gets its search type, hint and search bar back, as its tab set them.
			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
			boolean unicode = FontHelper.getInstance(getApplicationContext()).isUnicode();
			// If the restored tab is recommend or video, none of these branches match and
			// mSearchType keeps Java's int default of 0.
			if (fragment instanceof AlbumsFragment) {
				searchView.setHint(getString(unicode ? R.string.hint_search_album_uni : R.string.hint_search_album_zg));
				((AlbumsFragment) fragment).setSearchViewDelegate(this);
				mSearchType = AppConstants.SearchType.ALBUM;
			} else if (fragment instanceof SingersFragment) {
				searchView.setHint(getString(unicode ? R.string.hint_search_singer_uni : R.string.hint_search_singer_zg));
				((SingersFragment) fragment).setSearchViewDelegate(this);
				mSearchType = AppConstants.SearchType.SINGER;
			} else if (fragment instanceof SongsFragment) {
				searchView.setHint(getString(unicode ? R.string.hint_search_song_uni : R.string.hint_search_song_zg));
				((SongsFragment) fragment).setSearchDelegate(this);
				mSearchType = AppConstants.SearchType.SONG;
			}
		}

		// Runs on every creation, restored or not, so songs, albums and ads are requested again
		// after recreation.
		loadData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// The activity can be handed a new intent instead of being recreated, so the
		// login-dependent views are refreshed here: the pod's login state and the top-up item,
		// which shows only when logged in.
		vpAccountControl.refreshLoginStatus(mUserRepo.isLoggedIn());
		navView.getMenu().findItem(R.id.nav_top_up).setVisible(mUserRepo.isLoggedIn());
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Logged-out users load nothing; when offline, cached points are used instead of a network
		// load.
		if (mUserRepo.isLoggedIn()) {
			if (NetworkUtils.isOnline(this)) {
				mUserRepo.loadUserPoints();
			} else {
				mUserRepo.loadUserPointsFromCache();
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_home;
	}

	@Override
	public void onBackPressed() {
		// Back closes the drawer first, then an open search bar, and only after both leaves the
		// screen.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else if (searchView.isSearchOpen()) {
			searchView.closeSearch();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public MaterialSearchView getSearchView() {
		return searchView;
	}

	@Override
	public void onBuyAlbum(Album album) {
		// Logged-in users get the album added to the cart; otherwise a login prompt snack is shown
		// on the root view.
		if (mUserRepo.isLoggedIn()) {
			addAlbumToCart(album);
		} else {
			showNeedToLoginSnack(root);
		}
	}

	@Override
	public void showSnack() {
		showNeedToLoginSnack(root);
	}

	private void loadData() {
		mDataRepository.loadAllSongs();
		mDataRepository.loadAllAlbums();
		// Every ads update rebuilds the slides and shows the slider container, except over the
		// recommend and video tabs, which hide it.
		mDataRepository.loadAds().observe(this, ads -> {
			// The tab is read when the ads arrive. Ads that load after a switch to recommend or
			// video leave the slider hidden, though the slides are still rebuilt.
			Fragment tab = getSupportFragmentManager().findFragmentById(R.id.fl_content);
			if (!(tab instanceof RecommendFragment) && !(tab instanceof VideosFragment)) {
				flSlider.setVisibility(View.VISIBLE);
			}
			refreshSlider(ads);
		});
	}

	private void setupSearchView() {
		searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// mSearchType is read at submit time, so the query goes out with the type of the
				// tab shown then.
				startActivity(SearchResultActivity.getIntent(HomeActivity.this, query, mSearchType));
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Typing alone starts nothing; only a submitted query opens the results screen.
				return true;
			}
		});
	}

	private void setupAdSlider() {
		sliderAds.setPresetTransformer(SliderLayout.Transformer.Accordion);
		sliderAds.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
		sliderAds.setCustomAnimation(new DescriptionAnimation());
		sliderAds.setPresetTransformer("ZoomOut");
		// Each slide stays for 4000 ms before the slider moves on.
		sliderAds.setDuration(4000);
	}

	private void setupBottomNav() {
		bottomNav.setOnNavigationItemSelectedListener(item -> {
			// Any tab tap first closes an open search bar.
			if (searchView.isSearchOpen()) {
				searchView.closeSearch();
			}
			Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);

			switch (item.getItemId()) {
				case R.id.nav_albums:
					// Tapping the tab that is already shown changes nothing but still returns
					// true, so the item stays selected.
					if (!(currentFragment instanceof AlbumsFragment)) {
						searchView.setHint(getString(FontHelper.getInstance(getApplicationContext()).isUnicode()
								? R.string.hint_search_album_uni
								: R.string.hint_search_album_zg));
						AlbumsFragment albumsFragment = AlbumsFragment.newInstance();
						albumsFragment.setSearchViewDelegate(HomeActivity.this);
						displayFragment(albumsFragment);
						mSearchType = AppConstants.SearchType.ALBUM;
						showSlider();
					}
					return true;

				case R.id.nav_recommend:
					if (!(currentFragment instanceof RecommendFragment)) {
						displayFragment(RecommendFragment.newInstance());
						// These tabs hide the slider container; the album, singer and song tabs
						// show it again.
						hideSlider();
					}
					return true;

				case R.id.nav_singers:
					if (!(currentFragment instanceof SingersFragment)) {
						searchView.setHint(getString(FontHelper.getInstance(getApplicationContext()).isUnicode()
								? R.string.hint_search_singer_uni
								: R.string.hint_search_singer_zg));
						SingersFragment singersFragment = SingersFragment.newInstance();
						singersFragment.setSearchViewDelegate(HomeActivity.this);
						displayFragment(singersFragment);
						mSearchType = AppConstants.SearchType.SINGER;
						showSlider();
					}
					return true;

				case R.id.nav_songs:
					if (!(currentFragment instanceof SongsFragment)) {
						searchView.setHint(getString(FontHelper.getInstance(getApplicationContext()).isUnicode()
								? R.string.hint_search_song_uni
								: R.string.hint_search_song_zg));
						SongsFragment songsFragment = SongsFragment.newInstance();
						songsFragment.setSearchDelegate(HomeActivity.this);
						displayFragment(songsFragment);
						mSearchType = AppConstants.SearchType.SONG;
						showSlider();
					}
					return true;

				case R.id.nav_video:
					if (!(currentFragment instanceof VideosFragment)) {
						displayFragment(VideosFragment.newInstance());
						hideSlider();
					}
					return true;

				default:
					// Unknown items return false so the bottom bar does not select them.
					return false;
			}
		});
	}

	private void setupDrawer() {
		if (!mUserRepo.isLoggedIn()) {
			navView.getMenu().findItem(R.id.nav_top_up).setVisible(false);
		}

		// The toggle links the toolbar's menu icon to the drawer; syncState makes the icon match
		// the drawer's current open or closed state.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		navView.getMenu().findItem(R.id.nav_top_up).setVisible(mUserRepo.isLoggedIn());
		navView.setNavigationItemSelectedListener(menu -> {
			switch (menu.getItemId()) {
				case R.id.nav_about_us:
					startActivity(WebViewActivity.newIntent(this, WebViewActivity.Type.ABOUT));
					break;

				case R.id.nav_best_seller:
					startActivity(BestSellerActivity.newIntent(this));
					break;

				case R.id.nav_free_music:
					startActivity(SongsActivity.newIntent(this, AppConstants.SongType.FREE));
					break;

				case R.id.nav_how_to_buy:
					startActivity(WebViewActivity.newIntent(this, WebViewActivity.Type.HOW_TO_BUY));
					break;

				case R.id.nav_music_cart:
					startActivity(MusicCartActivity.getIntent(this));
					break;

				case R.id.nav_my_music_library:
					start(HomeActivity.this, MusicLibraryActivity.class);
					break;

				case R.id.nav_new_release:
					startActivity(SongsActivity.newIntent(this, AppConstants.SongType.NEW));
					break;

				case R.id.nav_news:
					startActivity(NewsListActivity.newIntent(this));
					break;

				case R.id.nav_settings:
					SettingsActivity.start(this);
					// Settings returns before the drawer closes, so the drawer stays open and the
					// item is not marked as selected.
					return false;

				case R.id.nav_top_up:
					startActivity(WebViewActivity.newIntent(this, WebViewActivity.Type.TOP_UP));
					break;

				default:
					return false;
			}

			// Close drawer after selecting an item
			drawer.closeDrawer(GravityCompat.START);

			// Returning true marks the tapped item as selected in the drawer.
			return true;
		});
	}

	private void showSlider() {
		flSlider.setVisibility(View.VISIBLE);
	}

	private void hideSlider() {
		flSlider.setVisibility(View.GONE);
	}

	private void refreshSlider(List<Ad> ads) {
		// Old slides are removed first, so each ads update replaces the set instead of appending
		// to it; an empty list leaves the slider with no slides.
		sliderAds.removeAllSliders();

		for (Ad ad : ads) {

			TextSliderView textSliderView = new TextSliderView(this);

			Bundle bundle = new Bundle();
			// The ad's category and id travel in the slide's bundle, with the id stored as text,
			// so the click listener reads them back from the slide that was clicked.
			bundle.putString("category", ad.category);
			bundle.putString("detailId", String.valueOf(ad.detailId));

			textSliderView.description(ad.getTitle())
					.bundle(bundle)
					.image(ad.getFullImageUrl())
					.setScaleType(BaseSliderView.ScaleType.CenterCrop)
					.setOnSliderClickListener(slider -> {
						Bundle b = slider.getBundle();
						String category = b.getString("category");
						String detailId = b.getString("detailId");

						// News ads parse the id as a long, album and recommend ads parse it as an
						// int, and song ads ignore it and open the new-songs list; any other
						// category does nothing.
						switch (category) {
							case Ad.Category.NEWS:
								startActivity(NewsActivity.newIntent(this, Long.parseLong(detailId)));
								break;
							case Ad.Category.SONG:
								startActivity(SongsActivity.newIntent(this, AppConstants.SongType.NEW));
								break;
							case Ad.Category.ALBUM:
								startActivity(SongsActivity.newAlbumSongIntent(this, Integer.parseInt(detailId)));
								break;
							case Ad.Category.RECOMMEND:
								startActivity(SongsActivity.newRecommendSongIntent(this, Integer.parseInt(detailId)));
								break;
						}
					});

			sliderAds.addSlider(textSliderView);
		}
	}

	private void displayFragment(@NonNull Fragment fragment) {
		// replace leaves only the new fragment in the frame, and no back-stack entry is added, so
		// Back leaves the screen instead of returning to the previous tab. commit is scheduled,
		// not run at once.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
	}
}
