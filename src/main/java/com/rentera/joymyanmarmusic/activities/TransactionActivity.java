/*
 * Shows the outcome of buying the cart. It sends one purchase request for the repository's cart
 * items and shows a progress bar until the result arrives. It then fills in a status message,
 * counts and a per-item list. The cart list and the cached request pass through a configuration
 * change, so a recreated screen replays the earlier result instead of buying again. Two buttons
 * lead on to the music library or back to the cart.
 */
package com.rentera.joymyanmarmusic.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.adapters.TransactionAdapter;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.data.responses.TransactionResponse;
import com.rentera.joymyanmarmusic.utils.FontHelper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.mmtextview.MMFontUtils;

import timber.log.Timber;

public class TransactionActivity extends BaseActivity {

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.cl_content)
    View viewContent;
    @BindView(R.id.iv_purchase_status)
    ImageView ivPurchaseStatus;
    @BindView(R.id.tv_purchase_status)
    TextView tvPurchaseStatus;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_failed)
    TextView tvFailed;
    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.btn_retry)
    Button btnRetry;

    private TransactionAdapter mAdapter;
    /**
     * Cart items in the order they were sent with the purchase; bindData matches response items to
     * them by position.
     */
    private List<CartItem> mCartItems;
    /**
     * Cached purchase request; every subscription shares one upstream call and its single result.
     */
    private Single<TransactionResponse> mPurchase;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter must exist before subscribing, because a replayed cached result can reach
        // bindData during subscribe.
        setupRecyclerView();

        // A recreated screen takes the cart list and the purchase of the screen before it, so the
        // cart is bought once and the result shown again.
        Object[] retained = (Object[]) getLastCustomNonConfigurationInstance();
        if (retained != null) {
            // Index 0 and 1 must match the order of the array built in
            // onRetainCustomNonConfigurationInstance.
            mCartItems = (List<CartItem>) retained[0];
            mPurchase = (Single<TransactionResponse>) retained[1];
        } else {
            mCartItems = mDataRepository.getCartItemList();
            // The purchase request is sent once, with the current user's id; cache() keeps its
            // result for a recreated screen.
            mPurchase = mDataRepository.purchase(mCartItems, mUserRepo.getUserId()).cache();
        }
        // Subscribed on every creation. On a recreated screen the cached value is replayed and no
        // new request is sent.
        mPurchase.subscribe(new SingleObserver<TransactionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable goes into mDisposables, shared with BaseActivity. The content
                // stays hidden until a result is bound.
                mDisposables.add(d);
                pbLoading.setVisibility(View.VISIBLE);
                viewContent.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(TransactionResponse response) {
                bindData(response);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the progress bar hides but the content stays hidden, so only the
                // toast remains; nothing retries by itself.
                Timber.e(e);
                pbLoading.setVisibility(View.GONE);
                Toast.makeText(TransactionActivity.this, "There's problem purchasing songs. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Handed to the next instance after a configuration change; onCreate reads the elements
        // back by position.
        return new Object[]{mCartItems, mPurchase};
    }

    @OnClick(R.id.btn_view)
    void onViewClicked() {
        start(this, MusicLibraryActivity.class);
    }

    @OnClick(R.id.btn_retry)
    void onRetryClicked() {
        // Retry opens the cart screen rather than resending this purchase.
        start(this, MusicCartActivity.class);
    }

    private void bindData(TransactionResponse response) {
        pbLoading.setVisibility(View.GONE);
        viewContent.setVisibility(View.VISIBLE);

        // The success count is derived: requestedCount 5 and failedCount 2 give 3 successes.
        long total = response.transaction.requestedCount;
        long failed = response.transaction.failedCount;
        long success = total - failed;

        // Only an all-failed result takes this branch, so total 5 with failed 2 still shows the
        // success status. With total 0 and failed 0 the counts are equal, so the failure status is
        // shown.
        if (total == failed) {
            String textFailed = "\u101d\u101a\u103a\u101a\u1030\u1001\u103c\u1004\u103a\u1038 \u1019\u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u104b\n\u1015\u103c\u1014\u103a\u101c\u100a\u103a\u1000\u103c\u102d\u102f\u1038\u1005\u102c\u1038\u1000\u103c\u100a\u103a\u1037\u1015\u102b\u104b";
            // The fixed text is held in Unicode and converted with MMFontUtils.uni2zg when
            // FontHelper reports a non-Unicode font.
            if (!FontHelper.getInstance(this).isUnicode()) {
                textFailed = MMFontUtils.uni2zg(textFailed);
            }
            tvPurchaseStatus.setText(textFailed);
            tvPurchaseStatus.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
            ivPurchaseStatus.setImageResource(R.drawable.ic_cancel_black_24dp);
        } else {
            String textSuccess = "\u101d\u101a\u103a\u101a\u1030\u1001\u103c\u1004\u103a\u1038 \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b\nMy Music Library \u1010\u103d\u1004\u103a \u101d\u101a\u103a\u101a\u1030\u1011\u102c\u1038\u101e\u1031\u102c\u101e\u102e\u1001\u103b\u1004\u103a\u1038\u1019\u103b\u102c\u1038\u1000\u102d\u102f Download \u101c\u102f\u1015\u103a\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b";
            // Same font check and conversion as the other branch.
            if (!FontHelper.getInstance(this).isUnicode()) {
                textSuccess = MMFontUtils.uni2zg(textSuccess);
            }
            tvPurchaseStatus.setText(textSuccess);
            tvPurchaseStatus.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            ivPurchaseStatus.setImageResource(R.drawable.ic_check_circle_black_24dp);
        }
        tvTotal.setText("Total : " + total);
        tvSuccess.setText("Success : " + success);
        tvFailed.setText("Failed : " + failed);
        // Retry is hidden only when nothing failed; otherwise it stays as the layout left it.
        if (failed == 0) {
            btnRetry.setVisibility(View.GONE);
        }

        // The loop reads one cart item per response item, so the i-th response item takes the name
        // and image of the i-th cart item. The response must therefore list items in cart order
        // and no more of them than the cart holds.
        List<TransactionResponse.Item> items = response.items;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).name = mCartItems.get(i).name;
            items.get(i).imageUrl = mCartItems.get(i).imageUrl;
        }
        // Set items to the adapter
        mAdapter.setNewData(items);
    }

    private void setupRecyclerView() {
        mAdapter = new TransactionAdapter(this);

        // Fixed size lets RecyclerView skip relaying out itself when adapter contents change.
        rvItems.setHasFixedSize(true);
        rvItems.setItemAnimator(new DefaultItemAnimator());
        rvItems.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's own divider.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvItems.addItemDecoration(itemDecoration);
        rvItems.setAdapter(mAdapter);
    }
}
