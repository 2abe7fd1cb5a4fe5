/*
 * Drives MainActivity under Robolectric with a fake microphone: a shadow AudioRecord source
 * synthesises the partials held in the static sound field, so a test can change the heard tone
 * mid-run by replacing that array. Tests open the tuner with openTuner, then poll with waitFor,
 * which alternates real sleeps, letting the recorder thread run, with main-looper idling, letting
 * its messages update the views. Readings come from the views' public fields and the frequency
 * label's text.
 */
package com.zalvarix.sazha;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.zalvarix.sazha.Classes.AppData;
import com.zalvarix.sazha.Classes.RecorderThread;
import com.zalvarix.sazha.Views.DialView;
import com.zalvarix.sazha.Views.MicLevel;
import com.zalvarix.sazha.Views.NoteView;
import com.zalvarix.sazha.Views.StringsView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /** The sound at the microphone: frequency and amplitude pairs. */
    private static volatile double[] sound;
    /**
     * Controller of the last activity opened, kept so leaveTuner can pause it; openTuner replaces
     * it, so a test opening twice must end the first itself.
     */
    private ActivityController<MainActivity> tuner;

    /** Hardware on which no recording configuration works. */
    @Implements(AudioRecord.class)
    public static class NoRecordingConfiguration {
        /**
         * Every sample rate reports a negative minimum buffer, so openRecorder skips each one,
         * returns null, and run reports error -1.
         */
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            return AudioRecord.ERROR_BAD_VALUE;
        }
    }

    private MainActivity openTuner(boolean allowMicrophone, double... partials) {
        // Kept in the volatile static field so the source, read on the recorder thread, sees each
        // new array the test sets.
        sound = partials;
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Read once per block, so one block never mixes two sounds when a test swaps the
                // array mid-read.
                double[] now = sound;
                for (int i = 0; i < size; i++) {
                    double value = 0;
                    for (int p = 0; p < now.length; p += 2) {
                        // Each read starts the sine at sample 0; blocks are analysed one at a
                        // time, so phase need not carry over.
                        value += now[p + 1] * Math.sin(2 * Math.PI * now[p] * i / record.getSampleRate());
                    }
                    data[offset + i] = (short) value;
                }
                try {
                    // Paces the recorder loop at about one block per 20 ms instead of returning
                    // blocks as fast as read is called.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching the exception cleared.
                    Thread.currentThread().interrupt();
                }
                // Reporting the full size makes run() analyse every block, since it skips short
                // reads.
                return size;
            }
        });
        if (allowMicrophone) {
            // Granted before the activity is built; without it the activity asks for the
            // permission, as the permission tests inspect.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        tuner = Robolectric.buildActivity(MainActivity.class).setup();
        return tuner.get();
    }

    @After
    public void leaveTuner() {
        if (tuner != null) {
            // Pausing stops the recorder thread, as the pause test shows, so no reader from one
            // test runs into the next.
            tuner.pause();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds, each sleeping 10 ms of real time for the recorder thread and then
        // idling 16 ms of looper time for queued messages.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(16);
        }
        // Checked once more after the loop, so a timeout fails instead of passing unseen.
        assertTrue(condition.getAsBoolean());
    }

    private static double frequency(MainActivity tuner) {
        String text = ((TextView) tuner.findViewById(R.id.frequency)).getText().toString();
        // The label reads Frequency alone before any value and Frequency: n after, so 0 stands for
        // no reading yet.
        return text.equals("Frequency") ? 0 : Double.parseDouble(text.substring("Frequency: ".length()));
    }

    private static long recorders() {
        // Counts live recorder threads over every thread in the JVM, not only this activity's.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof RecorderThread && t.isAlive()).count();
    }

    @Test
    public void toneShowsItsNoteFrequencyDialStringsAndLevel() throws Exception {
        MainActivity main = openTuner(true, 440, 12000);
        // The default is guitar Standard, which sets the indexes used below: A is string 1, low E
        // string 0.
        assertEquals("Guitar: Standard", ((TextView) main.findViewById(R.id.tuning_title)).getText().toString());
        waitFor(() -> frequency(main) != 0);
        assertEquals(440.0, frequency(main), 0.5);
        NoteView notes = main.findViewById(R.id.viewNotes);
        assertEquals("G# A A#", notes.prev + " " + notes.note + " " + notes.next);
        assertEquals("A", ((DialView) main.findViewById(R.id.viewDial)).note);
        // amp is the block peak over 32768, and a 12000 sine peaks just under 12000.
        assertEquals(12000 / 32768f, ((MicLevel) main.findViewById(R.id.viewMicLevel)).amp, 0.01);
        StringsView strings = main.findViewById(R.id.viewStrings);
        int marked = ContextCompat.getColor(main, R.color.green_dull);
        // 440 Hz is A within 5 cents, so string 1 is green and string 0 is not.
        assertEquals(marked, strings.stringColor(1));
        assertNotEquals(marked, strings.stringColor(0));

        // Swapping the array changes what the next read synthesises without reopening the tuner.
        sound = new double[] {82.4, 12000};
        // 82.4 Hz reads as E, so the mark moves to string 0.
        waitFor(() -> "E".equals(notes.note));
        assertEquals(marked, strings.stringColor(0));
        assertNotEquals(marked, strings.stringColor(1));
    }

    @Test
    public void stringsViewMarksTheNoteGreenInTuneAndRedOutOfTune() {
        Context context = RuntimeEnvironment.getApplication();
        StringsView strings = new StringsView(context, null);
        // -5 is exactly IN_TUNE_CENTS off and still green; 6 below is past it and red.
        strings.updateComponent("A", -5);
        assertEquals(ContextCompat.getColor(context, R.color.green_dull), strings.stringColor(1));
        strings.updateComponent("A", 6);
        assertEquals(ContextCompat.getColor(context, R.color.red_dull), strings.stringColor(1));
        // String 0 is E, not the heard note, so it stays grey whatever diff is.
        assertEquals(ContextCompat.getColor(context, R.color.disable_gray), strings.stringColor(0));
    }

    @Test
    public void grantedPermissionStartsRecording() throws Exception {
        MainActivity main = openTuner(false, 440, 12000);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(MainActivity.PERMISSIONS_REQUEST_RECORD_AUDIO, request.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // The shadow grant comes first so the activity's own check passes once the result is
        // delivered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        waitFor(() -> frequency(main) != 0);
    }

    @Test
    public void deniedPermissionAlertsAndASecondResumeAsksAgain() throws Exception {
        MainActivity main = openTuner(false, 440, 12000);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // Runs what the denial queued on the main thread before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Your recorder is needed", shadowOf(alert).getTitle().toString());
        // The first resume after a denial keeps the old request; the second makes a new one.
        tuner.pause().resume();
        assertSame(request, shadowOf(main).getLastRequestedPermission());
        tuner.pause().resume();
        assertNotSame(request, shadowOf(main).getLastRequestedPermission());
        // Without the permission no recorder thread started at any step.
        assertEquals(0, recorders());
    }

    @Test
    @Config(shadows = NoRecordingConfiguration.class)
    public void hardwareWithNoRecordingConfigurationAlerts() throws Exception {
        openTuner(true, 440, 12000);
        // Polled, because the error comes from the recorder thread and reaches the dialog later.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Hardware not supported", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void bestOctaveReportsTheFundamentalAndOffTheStrongestPartial() throws Exception {
        AppData.getInstance(RuntimeEnvironment.getApplication()).setOctaveNormalize(true);
        // 110 Hz at a third of the 220 Hz amplitude: with normalize on, the half bin holds about
        // 0.33 of the strongest, above FUNDAMENTAL_SHARE 0.2, so 110 is reported.
        MainActivity normalized = openTuner(true, 110, 4000, 220, 12000);
        waitFor(() -> frequency(normalized) != 0);
        assertEquals(110.0, frequency(normalized), 0.5);
        // Destroyed here because tuner is replaced next and leaveTuner would only pause the second
        // activity.
        tuner.pause().destroy();

        AppData.getInstance(RuntimeEnvironment.getApplication()).setOctaveNormalize(false);
        MainActivity strongest = openTuner(true, 110, 4000, 220, 12000);
        waitFor(() -> frequency(strongest) != 0);
        // With normalize off the strongest partial, 220 Hz, is reported.
        assertEquals(220.0, frequency(strongest), 0.5);
    }

    @Test
    public void pauseStopsRecorderAndWakeLockAndResumeRestartsThem() throws Exception {
        MainActivity main = openTuner(true, 440, 12000);
        waitFor(() -> recorders() == 1);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        tuner.pause();
        // Polled, as the thread first finishes its current block and releases the recorder.
        waitFor(() -> recorders() == 0);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        tuner.resume();
        // The wake lock is held again at once, before the new recorder thread is seen.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        waitFor(() -> recorders() == 1);
        // A fresh reading shows the new thread's blocks reach the views.
        waitFor(() -> frequency(main) != 0);
    }
}
