/*
 * Robolectric tests of the shopping cart, the purchase screen and the phone code check, all run
 * against the test server. Most cart tests begin with cartWithAlbumAndTwoSongs, which logs in,
 * sets the account's points, fills the cart with album 3 and songs 1 and 3, and waits until the
 * user repository shows the points. The points decide the path: 100 gets only a cancel button,
 * 5000 buys all three items, and 1000 leaves one item failed. The OTP tests step through entering
 * a phone number, the server's sent message, code entry, resend, changing the number and leaving
 * the screen.
 */
package com.rentera.joymyanmarmusic.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.OtpView;
import com.rentera.joymyanmarmusic.AppTestCase;
import com.rentera.joymyanmarmusic.R;
import com.rentera.joymyanmarmusic.data.local.entities.CartItem;
import com.rentera.joymyanmarmusic.data.repos.DataRepository;
import com.rentera.joymyanmarmusic.otp.OTPActivity;
import com.rentera.joymyanmarmusic.otp.OTPFragment;
import com.rentera.joymyanmarmusic.utils.FontHelper;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.MusicServer;

public class CartTest extends AppTestCase {

    /** Signs up, gives the account points (test code alone does) and fills the cart. */
    private MusicServer.Account cartWithAlbumAndTwoSongs(long points) {
        // signUp returns the server's own account object, so setting points on it changes the
        // balance the server reports.
        MusicServer.Account account = signUp("buyer");
        account.points = points;
        FontHelper.getInstance(app()).setUni();
        DataRepository repo = injected().mDataRepository;
        repo.loadAllAlbums();
        repo.fetchAllSongs().blockingAwait();
        // Album 3 must be in the repository before the album cart item is added, as the cart rows
        // show its details.
        await(() -> repo.getAlbum(3) != null);
        repo.addToCart(new CartItem(3, CartItem.TYPE_ALBUM));
        repo.addSongToCart(repo.getSong(1));
        repo.addSongToCart(repo.getSong(3));
        injected().mUserRepo.loadUserPoints();
        // Waits until the loaded points reach the LiveData, so the buy dialog later reads the
        // right balance.
        await(() -> injected().mUserRepo.getUserPoints().getValue() == points);
        return account;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cartCountsTotalsAndDeletes() {
        cartWithAlbumAndTwoSongs(0);
        MusicCartActivity cart = Robolectric.buildActivity(MusicCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.rv_shopping_cart);
        // Three rows: the album and the two songs. The total is 2900, and after the album row is
        // deleted 900 remains, so the album counts for 2000 of it.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("1 Album, 2 Tracks", text(cart, R.id.tv_shopping_cart_items));
        assertTrue(text(cart, R.id.tv_total_price).contains("2900"));
        assertTrue(shows(row(list, 0), "လမ်းမ"));
        assertTrue(shows(row(list, 1), "မိုးစက်လေး"));

        row(list, 0).findViewById(R.id.ib_delete).performClick();
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2 Tracks", text(cart, R.id.tv_shopping_cart_items));
        assertTrue(text(cart, R.id.tv_total_price).contains("900"));

        injected().mDataRepository.clearCart();
        await(() -> list.getAdapter().getItemCount() == 0);
        // An empty cart disables the buy button.
        assertFalse(cart.findViewById(R.id.btn_buy).isEnabled());
    }

    @Test
    public void guestSeesTheLoginPrompt() {
        // No signUp here, so the cart details stay hidden and only the login button shows.
        MusicCartActivity cart = Robolectric.buildActivity(MusicCartActivity.class).setup().get();
        assertEquals(View.GONE, cart.findViewById(R.id.container_cart_detail).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void tooFewPointsOffersOnlyCancel() {
        // 100 points is below the 2900 total, so the dialog states both amounts and hides its
        // positive button.
        cartWithAlbumAndTwoSongs(100);
        MusicCartActivity cart = Robolectric.buildActivity(MusicCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.rv_shopping_cart);
        await(() -> list.getAdapter().getItemCount() == 3);
        cart.findViewById(R.id.btn_buy).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "Your balance : 100 Kyats\nAmount: 2900 Kyats\n\nYou don't have sufficient balance."));
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void buyingWithEnoughPointsMovesTheSongsToTheLibrary() {
        // 5000 points covers the 2900 total, so the positive button goes on to
        // TransactionActivity.
        cartWithAlbumAndTwoSongs(5000);
        MusicCartActivity cart = Robolectric.buildActivity(MusicCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.rv_shopping_cart);
        await(() -> list.getAdapter().getItemCount() == 3);
        cart.findViewById(R.id.btn_buy).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<TransactionActivity> controller = Robolectric.buildActivity(TransactionActivity.class, next).setup();
        await(() -> controller.get().findViewById(R.id.cl_content).getVisibility() == View.VISIBLE);
        // A screen recreated, as on a rotation, shows the one purchase again and buys nothing more.
        controller.recreate();
        TransactionActivity transaction = controller.get();
        await(() -> transaction.findViewById(R.id.cl_content).getVisibility() == View.VISIBLE);
        // Total and Success both count the three cart items, and the cart is empty afterward.
        assertEquals("Total : 3", text(transaction, R.id.tv_total));
        assertEquals("Success : 3", text(transaction, R.id.tv_success));
        assertEquals(View.GONE, transaction.findViewById(R.id.btn_retry).getVisibility());
        RecyclerView items = transaction.findViewById(R.id.rv_items);
        assertTrue(shows(row(items, 0), "လမ်းမ"));
        assertTrue(injected().mDataRepository.getCartItemList().isEmpty());
        injected().mDataRepository.loadMySongs(injected().mUserRepo.getUserId()).blockingAwait();
        // Song 5 was never added by itself, so owning it shows the album's songs came with the
        // album purchase; song 1 was bought alone.
        assertTrue(injected().mDataRepository.owned(5) && injected().mDataRepository.owned(1));
    }

    @Test
    public void aFailedItemOffersRetryBackToTheCart() {
        // With 1000 points against 2900, one item fails; it stays in the cart, and retry sends the
        // user back to MusicCartActivity.
        cartWithAlbumAndTwoSongs(1000);
        TransactionActivity transaction = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        await(() -> transaction.findViewById(R.id.cl_content).getVisibility() == View.VISIBLE);
        assertEquals("Failed : 1", text(transaction, R.id.tv_failed));
        assertEquals(View.VISIBLE, transaction.findViewById(R.id.btn_retry).getVisibility());
        assertEquals(1, injected().mDataRepository.getCartItemList().size());
        transaction.findViewById(R.id.btn_retry).performClick();
        assertEquals(MusicCartActivity.class.getName(), shadowOf(transaction).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otpSendsTheCodeAndChecksIt() {
        ActivityController<OTPActivity> controller = Robolectric.buildActivity(OTPActivity.class, OTPActivity.newIntent(app())).setup();
        OTPActivity otp = controller.get();
        View next = otp.findViewById(R.id.btn_next);
        // btn_next stays disabled until a phone number is typed.
        assertFalse(next.isEnabled());
        ((EditText) otp.findViewById(R.id.et_phone)).setText("09791234567");
        assertTrue(next.isEnabled());
        next.performClick();
        await(() -> otp.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof OTPFragment);
        assertEquals(1, server.sentMessages.size());
        // The code is whatever follows " - " in the first message the server sent.
        String code = server.sentMessages.get(0).message.split(" - ")[1];

        OtpView codeView = otp.findViewById(R.id.otp_view);
        // Enters whichever of 0000 and 1111 differs from the sent code, so the check fails and
        // btn_cancel stays hidden.
        codeView.setText(code.equals("0000") ? "1111" : "0000");
        assertEquals(View.GONE, otp.findViewById(R.id.btn_cancel).getVisibility());

        // A dialog over the screen pauses it without stopping it; the countdown still ends.
        controller.pause().resume();
        // Advancing the looper clock six seconds runs out the resend countdown even after the
        // pause and resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(otp.findViewById(R.id.btn_resend).isEnabled());
        Object first = otp.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        otp.findViewById(R.id.btn_resend).performClick();
        // Resend swaps in a new fragment; waiting for a different instance with its view created
        // makes sure the new otp_view is found.
        await(() -> otp.getSupportFragmentManager().findFragmentById(R.id.fl_content) != first
                && otp.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        assertEquals(2, server.sentMessages.size());
        String newCode = server.sentMessages.get(1).message.split(" - ")[1];
        OtpView again = otp.findViewById(R.id.otp_view);
        again.setText(newCode);
        View proceed = otp.findViewById(R.id.btn_next);
        // The correct code shows btn_next, and it leads to TransactionActivity.
        assertEquals(View.VISIBLE, proceed.getVisibility());
        proceed.performClick();
        assertEquals(TransactionActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheOtpScreenWhileTheCodeIsSentDropsTheAnswer() {
        ActivityController<OTPActivity> controller = Robolectric.buildActivity(OTPActivity.class, OTPActivity.newIntent(app())).setup();
        ((EditText) controller.get().findViewById(R.id.et_phone)).setText("09791234567");
        // An error that no subscriber takes ends the app on a device; here it is collected.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Holding the server object's lock across the click and the teardown means any server
            // code that synchronizes on the server cannot answer until the activity is destroyed.
            synchronized (server) {
                controller.get().findViewById(R.id.btn_next).performClick();
                controller.pause().stop().destroy();
            }
            // Leaves a second for the late answer to arrive after the screen is gone.
            long settled = System.currentTimeMillis() + 1000;
            await(() -> System.currentTimeMillis() > settled);
        } finally {
            // Restores RxJava's default error handler so later tests are not affected.
            RxJavaPlugins.reset();
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void otpChangeNumberReturnsToThePhoneStepAndBackDiscards() {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, OTPActivity.newIntent(app())).setup().get();
        ((EditText) otp.findViewById(R.id.et_phone)).setText("09961234567");
        otp.findViewById(R.id.btn_next).performClick();
        await(() -> otp.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof OTPFragment);
        // Runs out the countdown, which the test does before tapping btn_change_number; the phone
        // field then shows again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        otp.findViewById(R.id.btn_change_number).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(otp.findViewById(R.id.et_phone) != null);

        otp.findViewById(R.id.btn_next).performClick();
        await(() -> otp.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof OTPFragment);
        // Back on the code step asks before leaving, and confirming finishes the activity.
        otp.onBackPressed();
        AlertDialog discard = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(discard.isShowing());
        discard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(otp.isFinishing());
    }
}
