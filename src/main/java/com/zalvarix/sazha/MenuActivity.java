/*
 * Runs the start menu. It sizes and adds a MenuDial, fills a tuning spinner from AppData, and
 * fills an instrument spinner too when the layout defines one. Each spinner choice and the
 * best-octave toggle is written back to AppData. Three pages share the screen: buttons, options
 * and manual. The click handlers show one page and hide the other two, and menu_page_open lets the
 * back key return to the buttons page instead of leaving. The tune button opens MainActivity for a
 * result and shows an interstitial both on the way out and again in onActivityResult on the way
 * back.
 */
package com.zalvarix.sazha;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.zalvarix.sazha.Classes.AdmobWrap;
import com.zalvarix.sazha.Classes.AppData;
import com.zalvarix.sazha.Classes.InstrumentAdapter;
import com.zalvarix.sazha.Classes.MenuDial;
import com.zalvarix.sazha.Classes.Server;
import com.zalvarix.sazha.Classes.TuningAdapter;
import com.zalvarix.sazha.Classes.TuningObj;

public class MenuActivity extends Activity {

    /**
     * Request code sent with the tuner intent; onActivityResult shows the interstitial for this
     * code whatever the result code is.
     */
    public static final int TUNER_REQUEST_ID = 10;
    protected AppData appData;
    protected AdmobWrap admobAds;
    protected MenuDial menuDial;
    protected TuningAdapter tuningAdapter;
    protected InstrumentAdapter instrumentAdapter;
    protected Server server;
    /**
     * True while the options or manual page is shown; onManualClick and onOptionsClick set it,
     * onReturnClick clears it, and onKeyDown reads it.
     */
    protected boolean menu_page_open = false;
    /**
     * Resource id of the optional instrument spinner; stays 0 when the layout has none.
     */
    protected int instrumentDropdownId = 0;
    /**
     * Lets onItemInstrumentListener skip the first selection callback, which the spinner delivers
     * after initDropdown sets the saved instrument; without it, opening the menu would reset the
     * tuning style to 0.
     */
    protected boolean firstDropdownSelectionSeen = false;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        requestWindowFeature( Window.FEATURE_NO_TITLE );

        setContentView( R.layout.menu_activuty );
        appData = AppData.getInstance( this );

        RelativeLayout ad_view_parent = ( RelativeLayout ) findViewById( R.id.ad_view_parent );
        admobAds = new AdmobWrap( this, ad_view_parent );

        initUI();
        initDropdown();
    }

    protected void initUI() {
        LinearLayout wrapper_layout = ( LinearLayout ) findViewById( R.id.wrapper );
        Rect wrapper_size = new Rect();
        // getWindowVisibleDisplayFrame reports the window's visible area, not the view's bounds;
        // that height drives the sizes below.
        wrapper_layout.getWindowVisibleDisplayFrame( wrapper_size );

        FrameLayout main_layout = ( FrameLayout ) findViewById( R.id.frame_layout );
        // The dial frame takes 15% of the visible height and sits 14% down; for a visible height
        // of 2000 px, that is a 300 px frame with a 280 px top margin.
        main_layout.getLayoutParams().height = ( int ) ( wrapper_size.height() * 0.15f );
        RelativeLayout.LayoutParams params = ( RelativeLayout.LayoutParams ) main_layout
                .getLayoutParams();
        params.setMargins( 0, ( int ) ( wrapper_size.height() * 0.14f ), 0, 0 );
        main_layout.setLayoutParams( params );

        Rect mainlayout_size = new Rect();
        // This is again the window's visible frame, so the width and height passed to the dial
        // match wrapper_size rather than the frame's new 15% height.
        main_layout.getWindowVisibleDisplayFrame( mainlayout_size );

        menuDial = new MenuDial( this );
        menuDial.initVars( mainlayout_size.width(), mainlayout_size.height(), 0 );
        main_layout.addView( menuDial );

        // The pro button stays visible only in a non-pro build that has a PRO_LINK set.
        if( ! AppData.IS_PRO ) {
            if( AppData.PRO_LINK == "" ) {
                findViewById( R.id.get_pro_btn ).setVisibility( View.GONE );
            }
        } else {
            findViewById( R.id.get_pro_btn ).setVisibility( View.GONE );
        }

        // Calls the same handlers as the option buttons so the colors match the stored setting;
        // the handlers also write that same value back to AppData.
        if( appData.getOctaveNormalize() ) {
            onBestOctaveEnable( findViewById( R.id.best_octave_enable ) );
        } else {
            onBestOctaveDisable( findViewById( R.id.best_octave_disable ) );
        }
    }

    public void initDropdown() {
        // Looked up by name rather than through R.id so layouts without this spinner still work;
        // getIdentifier then returns 0 and the instrument dropdown is skipped.
        instrumentDropdownId = getResources().getIdentifier( "uiBaseInstrumentSelection", "id", getPackageName() );

        Spinner selectTuning = ( Spinner ) findViewById( R.id.uiBaseNoteSelection );

        if( instrumentDropdownId != 0 ) {
            Spinner selectInstrument = findViewById( instrumentDropdownId );
            instrumentAdapter = new InstrumentAdapter( this,
                    appData.getTuningInstrumentsList() );
            selectInstrument.setAdapter( instrumentAdapter );
            selectInstrument.setOnItemSelectedListener( onItemInstrumentListener );
            // Restores the saved instrument; the callback from this initial selection is the one
            // that firstDropdownSelectionSeen swallows.
            selectInstrument.setSelection( appData.getInstrumentIndex() );
        }

        tuningAdapter = new TuningAdapter( this, appData.getTuningStylesList() );
        selectTuning.setAdapter( tuningAdapter );
        selectTuning.setOnItemSelectedListener( onItemSelectedListener );
        // Uses the stored tuning style index as the adapter position, while the listener below
        // stores the chosen item's own index field.
        selectTuning.setSelection( appData.getTuningStyleIndex() );
    }

    /**
     * Rebuilds the tuning list after an instrument change, since the styles come from AppData for
     * the current instrument; no selection is set here.
     */
    public void updateDropdown() {
        Spinner selectTuning = ( Spinner ) findViewById( R.id.uiBaseNoteSelection );
        tuningAdapter = new TuningAdapter( this, appData.getTuningStylesList() );
        selectTuning.setAdapter( tuningAdapter );
    }

    AdapterView.OnItemSelectedListener onItemInstrumentListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected( AdapterView<?> parentView, View selectedItemView, int position, long id ) {
            if( firstDropdownSelectionSeen ) {
                // The style resets to 0 before the list is rebuilt, so the stored index refers to
                // the new instrument's list.
                appData.setInstrument( position );
                appData.setTuningStyle( 0 );
                updateDropdown();
            } else {
                firstDropdownSelectionSeen = true;
            }
        }

        @Override
        public void onNothingSelected( AdapterView<?> parentView ) {
        }
    };

    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected( AdapterView<?> parentView, View selectedItemView, int position, long id ) {
            TuningObj tuning = tuningAdapter.getItem( position );
            // Stores the item's index field, not the spinner position.
            appData.setTuningStyle( tuning.index );
        }

        @Override
        public void onNothingSelected( AdapterView<?> parentView ) {
        }
    };

    public void onTuneClick( View v ) {
        Intent mainIntent = new Intent( this, MainActivity.class );
        // Started for a result so that onActivityResult runs when the tuner closes.
        startActivityForResult( mainIntent, TUNER_REQUEST_ID );
        admobAds.showInterstitial();
    }

    public void onManualClick( View v ) {
        // Exactly one of the three pages is visible after each of these handlers.
        findViewById( R.id.options_page ).setVisibility( View.GONE );
        findViewById( R.id.manual_page ).setVisibility( View.VISIBLE );
        findViewById( R.id.buttons_page ).setVisibility( View.GONE );
        menu_page_open = true;
    }

    public void onOptionsClick( View v ) {
        findViewById( R.id.options_page ).setVisibility( View.VISIBLE );
        findViewById( R.id.manual_page ).setVisibility( View.GONE );
        findViewById( R.id.buttons_page ).setVisibility( View.GONE );
        menu_page_open = true;
    }

    public void onReturnClick( View v ) {
        findViewById( R.id.options_page ).setVisibility( View.GONE );
        findViewById( R.id.manual_page ).setVisibility( View.GONE );
        findViewById( R.id.buttons_page ).setVisibility( View.VISIBLE );
        menu_page_open = false;
    }

    public void onGetProClick( View v ) {
        // Opens PRO_LINK in a browser; initUI hides this button when no link is set.
        Intent browserIntent = new Intent( Intent.ACTION_VIEW, Uri.parse( AppData.PRO_LINK ) );
        startActivity( browserIntent );
    }

    public void onPrivacyPolicyClick( View v ) {
        Intent browserIntent = new Intent( Intent.ACTION_VIEW, Uri
                .parse( "https://play.google.com/store/apps/dev?id=0000000000000000000" ) );
        startActivity( browserIntent );
    }

    public void onBestOctaveEnable( View v ) {
        findViewById( R.id.best_octave_enable )
                .setBackgroundColor( ( ContextCompat.getColor( this, R.color.green_dull ) ) );
        findViewById( R.id.best_octave_enable_strip ).setBackgroundColor(
                ( ContextCompat.getColor( this, R.color.green_bright ) ) );

        findViewById( R.id.best_octave_disable )
                .setBackgroundColor( ( ContextCompat.getColor( this, R.color.disable_gray ) ) );
        findViewById( R.id.best_octave_disable_strip ).setBackgroundColor(
                ( ContextCompat.getColor( this, R.color.disable_gray_dark ) ) );

        // Saved at once; MainActivity reads it when it creates its recorder thread.
        appData.setOctaveNormalize( true );
    }

    public void onBestOctaveDisable( View v ) {
        findViewById( R.id.best_octave_disable )
                .setBackgroundColor( ( ContextCompat.getColor( this, R.color.red_dull ) ) );
        findViewById( R.id.best_octave_disable_strip ).setBackgroundColor(
                ( ContextCompat.getColor( this, R.color.red_bright ) ) );

        findViewById( R.id.best_octave_enable )
                .setBackgroundColor( ( ContextCompat.getColor( this, R.color.disable_gray ) ) );
        findViewById( R.id.best_octave_enable_strip ).setBackgroundColor(
                ( ContextCompat.getColor( this, R.color.disable_gray_dark ) ) );

        appData.setOctaveNormalize( false );
    }

    public void onLogoClick( View v ) {
        Intent browserIntent = new Intent( Intent.ACTION_VIEW,
                Uri.parse( AppData.GOOGLE_PLAY_LINK ) );
        startActivity( browserIntent );
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
        boolean result = false;
        // On the options or manual page, back returns to the buttons page and consumes the key;
        // otherwise the default handling applies.
        if( keyCode == KeyEvent.KEYCODE_BACK && menu_page_open ) {
            // onReturnClick never reads its view argument, so passing null is fine.
            onReturnClick( null );
            result = true;
        } else {
            result = super.onKeyDown( keyCode, event );
        }
        return result;
    }

    /**
     * These lifecycle overrides only defer to the superclass.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        if( requestCode == TUNER_REQUEST_ID ) {
            admobAds.showInterstitial();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
