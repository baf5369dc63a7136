/*
 * Robolectric tests of MainActivity, the home screen. Each string button and the instructions
 * button must start its own screen, and the menu must share, open the instructions, open the store
 * page and exit only after a dialog. Most checks run twice: once right after setup, and again
 * after loadAds lets one second of main-looper time pass, which the stub InterstitialAd needs
 * before isLoaded turns true, so a tap must reach the same place either way. Helpers find buttons
 * by their text and menu items by id, and read back the intent the activity last started.
 */
package com.oblavex.violintuner.violintuner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home screen as the launcher starts it: its buttons and menu, on the direct and the ad path. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // setup takes the activity through create, start, resume and visible, so the options menu
        // already exists for select and the menu checks.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void loadAds() {
        // Runs every main-looper task due within the next second, including the delayed load the
        // stub InterstitialAd posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // in turn and returns null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void tap(String word) {
        // The buttons are looked for only among the direct children of the AdMain1 banner's
        // parent, matched by their exact text.
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.AdMain1).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(word)) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + word);
    }

    private void select(int itemId) {
        // Fails the test unless an item with that id exists and the menu reports that it handled
        // it.
        assertTrue(shadowOf(activity).getOptionsMenu().performIdentifierAction(itemId, 0));
    }

    /** Taps the button right after start (no ad loaded) and once the ads have loaded. */
    private void assertOpens(String word, Class<?> screen) {
        tap(word);
        // Before loadAds, the tap must already start the screen.
        assertEquals(screen.getName(), started().getComponent().getClassName());
        loadAds();
        tap(word);
        // After loadAds, the same tap must still start the same screen.
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    private void assertOpensStore(int itemId) {
        // The expected address is read from resources, so the test follows whatever that string
        // holds.
        String store = activity.getString(R.string.ViolinTunerPlayStoreLink);
        select(itemId);
        Intent direct = started();
        assertEquals(Intent.ACTION_VIEW, direct.getAction());
        assertEquals(store, direct.getDataString());
        loadAds();
        select(itemId);
        // On the second pass only the data is compared, not the action.
        assertEquals(store, started().getDataString());
    }

    @Test
    public void homeScreenShowsBannersButtonsAndMenu() {
        assertTrue(activity.findViewById(R.id.AdMain1) instanceof AdView);
        assertTrue(activity.findViewById(R.id.AdMain2) instanceof AdView);
        Menu menu = shadowOf(activity).getOptionsMenu();
        // Every item must exist and be visible; findItem gives null for an unknown id, which ends
        // the test here with a NullPointerException.
        for (int id : new int[] {R.id.shareId, R.id.Info, R.id.exit, R.id.like, R.id.rating}) {
            assertTrue(menu.findItem(id).isVisible());
        }
    }

    @Test
    public void gButtonOpensGString() {
        assertOpens("G", G_String.class);
    }

    @Test
    public void dButtonOpensDString() {
        assertOpens("D", D_string.class);
    }

    @Test
    public void aButtonOpensAString() {
        assertOpens("A", A_string.class);
    }

    @Test
    public void eButtonOpensEString() {
        assertOpens("E", E_string.class);
    }

    @Test
    public void instructionsButtonOpensTuningInstructions() {
        assertOpens("Tuning Instructions", Tuning_Instructions.class);
    }

    @Test
    public void shareOffersATextToSend() {
        select(R.id.shareId);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Violin tuner", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://"));
    }

    @Test
    public void infoOpensTuningInstructions() {
        select(R.id.Info);
        assertEquals(Tuning_Instructions.class.getName(), started().getComponent().getClassName());
    }

    /** Picks Exit from the menu and presses one of its dialog's buttons. */
    private AlertDialog exitAndPress(int button) {
        select(R.id.exit);
        // getLatestDialog returns the last dialog shown anywhere, so the cast and the isShowing
        // check are what prove that Exit opened one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Idling runs posted work, such as the dismiss or a toast, before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void exitAsksFirst() {
        // Neutral only closes the dialog; the activity must keep running.
        assertFalse(exitAndPress(DialogInterface.BUTTON_NEUTRAL).isShowing());
        assertFalse(activity.isFinishing());

        // No and Yes are pressed after loadAds, so they run with the stub ad already loaded.
        loadAds();
        exitAndPress(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("You Click on No", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        exitAndPress(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likeOpensTheStorePage() {
        assertOpensStore(R.id.like);
    }

    @Test
    public void ratingOpensTheStorePage() {
        assertOpensStore(R.id.rating);
    }
}
