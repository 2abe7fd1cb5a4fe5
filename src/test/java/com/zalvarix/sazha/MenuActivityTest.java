/*
 * Checks the menu screen by driving MenuActivity through Robolectric and reading back its views,
 * the AppData settings and the intents it starts. Most tests open a fresh menu with openMenu, act
 * through a spinner selection, a button click or an on…Click handler, and then assert on colors,
 * visibility or queued intents. Tests that check persistence call restartProcess from AppTestBase
 * and then read the saved value again through a new menu or AppData. The last tests check the
 * flavor classes and the browser and tuner intents.
 */
package com.zalvarix.sazha;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zalvarix.sazha.Classes.AppData;
import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.TuningObj;
import com.zalvarix.sazha.Flavors.Banjo;
import com.zalvarix.sazha.Flavors.Bass;
import com.zalvarix.sazha.Flavors.Guitar;
import com.zalvarix.sazha.Flavors.TuningsDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuActivityTest extends AppTestBase {

    /**
     * setup() runs the activity through create, start and resume, and idle(50) then lets posted
     * work run before any assertion.
     */
    private static MenuActivity openMenu() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        idle(50);
        return menu;
    }

    /**
     * Throws ClassCastException if the view's background is not a plain ColorDrawable.
     */
    private static int color(Activity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /**
     * R.color values are resource ids, not ARGB, so they are resolved through ContextCompat before
     * being compared with the painted colors.
     */
    private static void assertColors(Activity activity, int button, int strip, int buttonColor, int stripColor) {
        assertEquals(ContextCompat.getColor(activity, buttonColor), color(activity, button));
        assertEquals(ContextCompat.getColor(activity, stripColor), color(activity, strip));
    }

    /**
     * Idles after setSelection so that work the selection triggers can run before callers read the
     * settings.
     */
    private static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        idle(50);
    }

    /**
     * Both key events are sent because Activity only calls onBackPressed on key up, after it has
     * tracked the matching key down.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void menuOpensWithSwingingDialBannerAndSavedBestOctave() {
        MenuActivity menu = openMenu();
        // Relies on the layout: the dial is the first child of the first child of frame_layout.
        View dial = ((ViewGroup) ((ViewGroup) menu.findViewById(R.id.frame_layout)).getChildAt(0)).getChildAt(0);
        Object swing = dial.getAnimation();
        idle(1100);
        // After 1100 ms of idling, the dial's animation must be a different object, so the first
        // swing has been replaced by a new one.
        assertNotSame(swing, dial.getAnimation());
        View banner = ((ViewGroup) menu.findViewById(R.id.ad_view_parent)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, banner.getLayoutParams().height);
        // With no PRO_LINK set, the get-pro button stays hidden; the logo test sets it and expects
        // the button to show.
        assertEquals(View.GONE, menu.findViewById(R.id.get_pro_btn).getVisibility());
        // Best octave starts enabled, so the enable pair is green and the disable pair is gray.
        assertColors(menu, R.id.best_octave_enable, R.id.best_octave_enable_strip, R.color.green_dull, R.color.green_bright);
        assertColors(menu, R.id.best_octave_disable, R.id.best_octave_disable_strip, R.color.disable_gray, R.color.disable_gray_dark);
    }

    @Test
    public void pickedInstrumentReloadsItsTuningsAndSurvivesARestart() throws Exception {
        MenuActivity menu = openMenu();
        // The tuning is moved off index 0 first, so the later check shows that picking Bass resets
        // the tuning style index to 0.
        select(menu, R.id.uiBaseNoteSelection, 2);
        select(menu, R.id.uiBaseInstrumentSelection, 1);
        AppData appData = AppData.getInstance(menu);
        assertEquals("Bass", appData.getInstrumentName());
        assertEquals(0, appData.getTuningStyleIndex());
        Spinner tunings = menu.findViewById(R.id.uiBaseNoteSelection);
        assertEquals(3, tunings.getCount());
        assertEquals("Standard: E,A,D,G", ((TextView) tunings.getSelectedView()).getText().toString());

        // After the restart, a new menu must restore instrument position 1.
        restartProcess();
        assertEquals(1, ((Spinner) openMenu().findViewById(R.id.uiBaseInstrumentSelection)).getSelectedItemPosition());
    }

    @Test
    public void pickedTuningSurvivesARestartAndTitlesTheTuner() throws Exception {
        select(openMenu(), R.id.uiBaseNoteSelection, 2);

        restartProcess();
        MenuActivity menu = openMenu();
        Spinner tunings = menu.findViewById(R.id.uiBaseNoteSelection);
        assertEquals(2, ((TuningObj) tunings.getSelectedItem()).index);
        // The handlers ignore their View argument here, so null is passed.
        menu.onTuneClick(null);
        Intent tuner = shadowOf(menu).getNextStartedActivity();
        // Builds the tuner from the menu's intent so that its title shows the saved tuning, index
        // 2 of the default guitar list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tuner).setup().get();
        assertEquals("Guitar: Half Step Down", ((TextView) main.findViewById(R.id.tuning_title)).getText().toString());
    }

    @Test
    public void bestOctaveButtonsRepaintAndSave() throws Exception {
        MenuActivity menu = openMenu();
        // Clicking disable paints the disable pair red and grays the enable pair; the restart then
        // proves the choice was saved.
        menu.findViewById(R.id.best_octave_disable).performClick();
        assertColors(menu, R.id.best_octave_disable, R.id.best_octave_disable_strip, R.color.red_dull, R.color.red_bright);
        assertColors(menu, R.id.best_octave_enable, R.id.best_octave_enable_strip, R.color.disable_gray, R.color.disable_gray_dark);
        restartProcess();
        assertFalse(AppData.getInstance(menu).getOctaveNormalize());

        menu.findViewById(R.id.best_octave_enable).performClick();
        assertColors(menu, R.id.best_octave_enable, R.id.best_octave_enable_strip, R.color.green_dull, R.color.green_bright);
        restartProcess();
        assertTrue(AppData.getInstance(menu).getOctaveNormalize());
    }

    @Test
    public void pagesOpenAndBackReturnsToTheButtons() {
        MenuActivity menu = openMenu();
        // Only one page is visible at a time, and opening one page hides whichever page was
        // showing.
        menu.onManualClick(null);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.manual_page).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.buttons_page).getVisibility());
        menu.onOptionsClick(null);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.options_page).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.manual_page).getVisibility());
        menu.onReturnClick(null);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.buttons_page).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.options_page).getVisibility());

        menu.onManualClick(null);
        // While a page is open, back returns to the buttons without finishing; a second back on
        // the buttons finishes the activity.
        pressBack(menu);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.buttons_page).getVisibility());
        assertFalse(menu.isFinishing());
        pressBack(menu);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void flavorsFillTheFieldsThatAFlavorDataReaderSees() {
        FlavorData banjo = new Banjo(), bass = new Bass();
        assertEquals(FlavorData.BANJO, banjo.flavor);
        // assertSame requires the very same array object from TuningsDatabase, not an equal copy.
        assertSame(TuningsDatabase.BANJO_TUNING_STYLES, banjo.tuningStyles);
        assertEquals(FlavorData.BASS, bass.flavor);
        assertSame(TuningsDatabase.GUITAR_BASS_TUNING_STYLES, bass.tuningStyles);
    }

    @Test
    public void logoPrivacyAndGetProOpenTheBrowser() {
        AppData.getInstance(RuntimeEnvironment.getApplication());
        // PRO_LINK is set before the menu opens, so the get-pro button becomes visible.
        AppData.PRO_LINK = new Guitar().proLink;
        MenuActivity menu = openMenu();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.get_pro_btn).getVisibility());
        menu.onLogoClick(null);
        menu.onPrivacyPolicyClick(null);
        menu.onGetProClick(null);
        ShadowActivity shadow = shadowOf(menu);
        // getNextStartedActivity pops intents in the order they were started, so this list must
        // follow the order of the three click calls above.
        for (String address : new String[] {AppData.GOOGLE_PLAY_LINK, "https://play.google.com/store/apps/dev?id=0000000000000000000", AppData.PRO_LINK}) {
            Intent browser = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(address, browser.getDataString());
        }
    }

    @Test
    public void tuneStartsTheTunerForAResultWithNoInterstitial() {
        MenuActivity menu = openMenu();
        menu.onTuneClick(null);
        ShadowActivity.IntentForResult tuner = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), tuner.intent.getComponent().getClassName());
        assertEquals(MenuActivity.TUNER_REQUEST_ID, tuner.requestCode);
        // A start for a result also appears in the plain started-activity queue.
        assertEquals(tuner.intent, shadowOf(menu).getNextStartedActivity());
        // Nothing else was started, so no interstitial was shown alongside the tuner.
        assertNull(shadowOf(menu).getNextStartedActivity());
        // A cancelled tuner result must start nothing further.
        shadowOf(menu).receiveResult(tuner.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
