/*
 * Shows the logged-in user's cart from a LiveData of cart items, with item counts and a price
 * total, and leads to purchase. onCreate sets up the list and its empty view, then, for a
 * logged-in user, observes the cart. Each update resubmits the list and recomputes the labels and
 * totalAmount in updateItemInfo. Deleting an item only removes it in the repository, and the
 * change comes back through that same observer. The Buy button compares the last known points with
 * totalAmount and shows a preview dialog whose Buy action opens TransactionActivity.
 */
package com.rentera.joymyanmarmusic.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.adapters.MusicCartListAdapter;
import com.rentera.joymyanmarmusic.components.rvset.SmartRecyclerView;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.utils.AppConstants;
import com.rentera.joymyanmarmusic.utils.FontHelper;
import com.rentera.joymyanmarmusic.view.holder.MusicCartVH;
import com.rentera.joymyanmarmusic.view.pod.EmptyMusicViewPod;

import java.util.List;

import org.mmtextview.MMFontUtils;

public class MusicCartActivity extends BaseActivity {
	@BindView(R.id.rv_shopping_cart)
	SmartRecyclerView rvShoppingCart;
	@BindView(R.id.vp_empty_cart)
	EmptyMusicViewPod vpEmptyCart;
	@BindView(R.id.tv_shopping_cart_items)
	TextView tvShoppingCartItems;
	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.btn_buy)
	Button btnBuy;
	@BindView(R.id.container_cart_detail)
	View containerCartDetail;

	private MusicCartListAdapter mMusicCartAdapter;
	/**
	 * Sum of all cart prices from the last update, which onBuyClicked checks the balance against;
	 * it stays 0 until the cart is observed.
	 */
	private long totalAmount = 0;

	public static Intent getIntent(Context context) {
		return new Intent(context, MusicCartActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setupRecyclerView();

		// For logged-out users the cart detail is hidden and no cart observer is registered, so
		// only the empty view with its login action shows.
		if (!mUserRepo.isLoggedIn()) {
			containerCartDetail.setVisibility(View.GONE);
		} else {
			mDataRepository.getCartItems().observe(this, items -> {
				if (items != null) {
					mMusicCartAdapter.submitList(items);
					updateItemInfo(items);

					// An empty cart also hides the detail container.
					if (items.size() == 0) {
						containerCartDetail.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_music_cart;
	}

	@OnClick(R.id.btn_buy)
	void onBuyClicked() {
		// Uses the last posted points without loading them again; no value yet counts as 0.
		Long balance = mUserRepo.getUserPoints().getValue();
		long points = balance == null ? 0 : balance;
		String balanceText = "Your balance : " + points
				+ " " + AppConstants.UNIT + "\nAmount: " + tvTotalPrice.getText();

		boolean canBuy = true;
		// Example: 500 points against a total of 800 sets canBuy to false, and the dialog has no
		// Buy button; equal amounts pass.
		if (points < totalAmount) {
			canBuy = false;
			balanceText += "\n\nYou don't have sufficient balance.";
		}

		showConfirmPurchaseDialog(balanceText, canBuy);
	}

	private void setupRecyclerView() {
		mMusicCartAdapter = new MusicCartListAdapter(new MusicCartVH.CartItemClickDelegate() {
			@Override
			public void onDeleteClicked(CartItem cartItem, int position) {
				// Only the repository changes here; the cart observer then delivers the shorter
				// list.
				mDataRepository.removeFromCart(cartItem);
			}

			@Override
			public void onItemClicked(CartItem cartItem, int position) {

			}
		});

		vpEmptyCart.useLoginView();
		vpEmptyCart.noNeedConnectionView();

		String statusMsg = getString(R.string.empty_cart);
		// The string resource is Unicode and is converted to Zawgyi when the app is not in Unicode
		// mode.
		vpEmptyCart.setStatus(!FontHelper.getInstance(getApplicationContext()).isUnicode()
				? MMFontUtils.uni2zg(statusMsg)
				: statusMsg);

		vpEmptyCart.setDelegate(() -> mAuthUtils.goToLogin(this));
		rvShoppingCart.setEmptyView(vpEmptyCart);


		rvShoppingCart.setHasFixedSize(true);
		rvShoppingCart.setItemAnimator(new DefaultItemAnimator());
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		rvShoppingCart.setLayoutManager(layoutManager);

		DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
		rvShoppingCart.addItemDecoration(decoration);

		rvShoppingCart.setAdapter(mMusicCartAdapter);
	}

	private void showConfirmPurchaseDialog(String message, boolean canBuy) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BuyDialogTheme)
				.setTitle("Payment preview")
				.setMessage(message);

		if (canBuy) {
			// Buy opens the transaction screen and finishes the cart, so Back from there does not
			// return here.
			builder.setPositiveButton("Buy", (dialog, which) -> {
				start(this, TransactionActivity.class);
				finish();
			});
		}

		// The empty listener only lets the button close the dialog.
		builder.setNegativeButton("Cancel", (dialog, which) -> {

		});

		builder.show();
	}

	private void updateItemInfo(List<CartItem> items) {
		// An empty list disables Buy.
		btnBuy.setEnabled(!items.isEmpty());

		// Items of a type other than song or album count in neither tally, but their price still adds to
		// the total.
		long totalPrice = 0;
		int totalAlbums = 0;
		int totalSongs = 0;

		for (CartItem item : items) {
			if (item.itemType == CartItem.TYPE_ALBUM) {
				totalAlbums++;
			} else if (item.itemType == CartItem.TYPE_SONG) {
				totalSongs++;
			}

			totalPrice += item.price;
		}

		totalAmount = totalPrice;

		StringBuilder builder = new StringBuilder();
		// Each tally appears only when nonzero, with a plural s unless it is 1, and a comma
		// appears only when both do. For example, 2 albums and 1 song give "2 Albums, 1 Track", 3
		// songs alone give "3 Tracks", and an empty cart gives an empty label.
		if (totalAlbums != 0) {
			builder.append(totalAlbums).append(" Album");
			if (totalAlbums != 1) builder.append("s");
		}
		if (totalAlbums > 0 && totalSongs > 0) builder.append(", ");
		if (totalSongs != 0) {
			builder.append(totalSongs).append(" Track");
			if (totalSongs != 1) builder.append("s");
		}

		tvShoppingCartItems.setText(builder.toString());
		tvTotalPrice.setText(totalPrice + " " + AppConstants.UNIT);
	}
}
