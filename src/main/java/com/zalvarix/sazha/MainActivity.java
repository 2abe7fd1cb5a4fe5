/*
 * Runs the tuner screen: it asks for microphone permission, then starts a RecorderThread that
 * sends messages to recorder_handler. On each message the handler copies the thread's public
 * fields (amplitude, note names, diff and frequency) into the level, strings, note and dial views.
 * The recorder lives only between onResume and onPause: onPause ends it, and onResume builds a new
 * one through initRecorder, whose two flags keep permission requests from stacking up. A partial
 * wake lock follows a similar pattern, acquired in onCreate and onResume and released on pause,
 * leave hint and destroy.
 */
package com.zalvarix.sazha;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvarix.sazha.Classes.AdmobWrap;
import com.zalvarix.sazha.Classes.AppData;
import com.zalvarix.sazha.Classes.FlavorData;
import com.zalvarix.sazha.Classes.RecorderThread;
import com.zalvarix.sazha.Interfaces.RecorderInterface;
import com.zalvarix.sazha.Views.DialView;
import com.zalvarix.sazha.Views.MicLevel;
import com.zalvarix.sazha.Views.NoteView;
import com.zalvarix.sazha.Views.StringsView;

public class MainActivity extends Activity implements RecorderInterface {


    /**
     * Shared settings singleton that supplies the flavor, instrument and tuning names for the
     * title, plus the octave flag handed to each new RecorderThread.
     */
    protected AppData appData;
    /**
     * Created once in wakeLock() during onCreate; every later lifecycle method dereferences it
     * without a null check.
     */
    private PowerManager.WakeLock wl;
    protected DialView viewDial;
    protected MicLevel viewMicLevel;
    protected StringsView viewStrings;
    protected NoteView viewNote;
    /**
     * Non-null only while a recording thread is live; initRecorder and onResume read null as
     * "start one", and recorder_handler uses it to drop messages after endRecorder.
     */
    private RecorderThread thread_recorder;
    protected AdmobWrap admobAds;
    protected TextView styleTitle;
    protected TextView viewFreq;
    protected int curId = 990000;
    protected RelativeLayout bannerFrame;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.tuner );
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );

        appData    = AppData.getInstance( this );

        // initUI must run before the AdmobWrap below because it fills bannerFrame; wakeLock must
        // run here because onResume, which follows onCreate, calls wl.isHeld().
        initUI();
        initRecorder();
        wakeLock();
        admobAds = new AdmobWrap( this, bannerFrame );
    }

    protected void initUI() {
        viewMicLevel = ( MicLevel ) findViewById( R.id.viewMicLevel );
        viewStrings = ( StringsView ) findViewById( R.id.viewStrings );
        viewNote = ( NoteView ) findViewById( R.id.viewNotes );
        viewDial = ( DialView ) findViewById( R.id.viewDial );
        viewFreq = ( TextView ) findViewById( R.id.frequency );
        bannerFrame = ( RelativeLayout ) findViewById( R.id.bannerFrame );
        styleTitle      = ( TextView ) findViewById( R.id.tuning_title );

        // The instrument flavor shows "<instrument>: <tuning>"; any other flavor shows the tuning
        // name alone.
        if( appData.getFlavor() == FlavorData.INSTRUMENT ) {
            styleTitle
                    .setText( appData.getInstrumentName() + ": " + appData.getTuningStyle().name );
        } else {
            styleTitle.setText( appData.getTuningStyle().name );
        }
    }

    /**
     * A small permission state machine. When permission is granted and no thread exists, recording
     * starts. Otherwise a request is sent, unless one is already pending or the last one was
     * denied. After a denial, the next call only clears permissionDeclined, so the prompt is not
     * reopened on the resume that follows the denied dialog. The call after that asks again.
     */
    protected void initRecorder() {
        boolean hasPermission = checkRecordingPermission();

        if( hasPermission && thread_recorder == null ) {
            initRecorderWithPermission();
        } else if( ! permissionDeclined && ! askingPermission ) {
            ActivityCompat.requestPermissions( this,
                    new String[] { Manifest.permission.RECORD_AUDIO },
                    PERMISSIONS_REQUEST_RECORD_AUDIO );
            askingPermission = true;
        } else if( ! askingPermission ) {
            permissionDeclined = false;
        }
    }

    /**
     * Created as a field while the activity is built on the UI thread, so handleMessage runs there
     * and may touch views; the recorder thread only needs to send it messages.
     */
    Handler recorder_handler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            // Messages queued before onPause can still arrive after endRecorder has nulled the
            // field; this check drops them.
            if( thread_recorder != null ) {
                viewMicLevel.updateComponent( thread_recorder.amp );
                // Every view receives the same diff value, cast to float, so the strings, note and
                // dial displays stay in step.
                viewStrings.updateComponent( thread_recorder.noteName, ( float ) thread_recorder.diff );
                viewFreq.setText( getString( R.string.freq_title ) + ": "
                        + thread_recorder.frequency_reg );
                viewNote.updateComponent( thread_recorder.noteName, thread_recorder.prevNoteName,
                        thread_recorder.nextNoteName, ( float ) thread_recorder.diff );
                viewDial.updateComponent( ( float ) thread_recorder.diff,
                        thread_recorder.noteName );
            }
        }
    };

    protected void initRecorderWithPermission() {
        // The octave setting is read once here, so a change made in the menu applies only to the
        // next thread, built on a later resume.
        thread_recorder = new RecorderThread( this, appData.getOctaveNormalize() );
        // The handler is set before start() so the thread's first update already has a target.
        thread_recorder.setHandler( recorder_handler );
        thread_recorder.recording = true;
        thread_recorder.start();
    }

    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored
     * there.
     */
    public static final int PERMISSIONS_REQUEST_RECORD_AUDIO = 11;
    public boolean permissionDeclined = false;
    public boolean askingPermission = false;
    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
        switch( requestCode ) {
            case PERMISSIONS_REQUEST_RECORD_AUDIO:
                // If request is cancelled, the result arrays are empty.
                if( grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    // permission was granted
                    initRecorderWithPermission();
                } else {
                    // permission denied: tell the user the tuner can't work without it
                    displayAlert( "Your recorder is needed", "Permission RECORD_AUDIO must be granted to this app in order for it to function properly." );
                    permissionDeclined = true;
                }
                // Cleared after both grant and denial, so a later initRecorder can ask again once
                // permissionDeclined has been reset.
                askingPermission = false;
                break;

            default:
                break;
        }
    }

    /**
     * Posts through runOnUiThread, so callers that are not on the UI thread can still show a
     * dialog.
     */
    public void displayAlert( final String title, final String message ) {
        final Activity activity = this;
        runOnUiThread( new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder( activity );
                builder.setMessage( message ).setTitle( title );
                AlertDialog alert = builder.create();
                alert.show();
            }
        } );
    }

    protected void endRecorder() {
        // Signals the running thread through its recording field, then drops the reference so
        // onResume builds a fresh thread.
        thread_recorder.recording = false;
        thread_recorder = null;
    }

    /**
     * Checks the current grant on every call, so a permission granted in system settings is picked
     * up on the next resume.
     */
    public boolean checkRecordingPermission() {
        int result = ContextCompat
                .checkSelfPermission( this, Manifest.permission.RECORD_AUDIO );
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRecordedError( int type ) {
        // Only type -1 produces a message; any other type is ignored.
        if( type == - 1 ) {
            displayAlert( "Hardware not supported", "We apologize, we couldn't find recording configuration to match your hardware." );
        }
    }

    protected void wakeLock() {
        final PowerManager pm = ( PowerManager ) getSystemService( Context.POWER_SERVICE );
        // A partial lock keeps the CPU running; the FLAG_KEEP_SCREEN_ON set in onCreate keeps the
        // display on separately.
        this.wl = pm.newWakeLock( PowerManager.PARTIAL_WAKE_LOCK, "NoSpeep" );
        this.wl.acquire();
    }

    @Override
    protected void onUserLeaveHint() {
        try {
            // Releasing a wake lock that is not held throws, hence the isHeld checks here and in
            // the other lifecycle methods.
            if( this.wl.isHeld() ) {
                this.wl.release();
            }
        } catch( Exception e ) {
        }
        super.onUserLeaveHint();
    }

    @Override
    protected void onDestroy() {
        if( this.wl.isHeld() ) {
            this.wl.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reacquires the lock that onPause or onUserLeaveHint released.
        if( ! this.wl.isHeld() ) {
            this.wl.acquire();
        }

        // A thread survives only until onPause, so each return to the screen goes back through
        // initRecorder and its permission flags.
        if( thread_recorder == null ) {
            initRecorder();
        }

        if( viewDial != null ) {
            viewDial.onResume();
        }

        if( viewMicLevel != null ) {
            viewMicLevel.onResume();
        }
    }

    @Override
    public void onPause() {
        if( this.wl.isHeld() ) {
            this.wl.release();
        }
        // Ending the recorder on pause frees the microphone while the screen is hidden; onResume
        // starts a new one.
        if( thread_recorder != null ) {
            endRecorder();
        }
        super.onPause();
    }
}
