package com.zalvarix.sazha.Classes;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.zalvarix.sazha.Interfaces.RecorderInterface;

/**
 * Reads the microphone while recording is true. For each block it sets amp, and for a sound loud
 * enough the nearest note (A4 = 440 Hz), its neighbours, the cents off it and the frequency, then
 * sends the handler a message.
 */
public class RecorderThread extends Thread {

    private static final int[] SAMPLE_RATES = {44100, 22050, 16000, 11025, 8000};
    private static final String[] NOTES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    // A block whose peak stays below this (0 to 1) only moves the level.
    private static final float MIN_AMP = 0.02f;
    // With octave normalize on, a partial at half the strongest frequency that is at least this
    // part of it is taken as the fundamental.
    private static final double FUNDAMENTAL_SHARE = 0.2;

    public volatile boolean recording = false;
    public float amp = 0;
    public String noteName = "";
    public String prevNoteName = "";
    public String nextNoteName = "";
    public double diff = 0;
    public double frequency_reg = 0;

    private RecorderInterface recorderInterface;
    private boolean octaveNormalize;
    private Handler handler;

    public RecorderThread(RecorderInterface recorderInterface, boolean octaveNormalize){
        this.recorderInterface = recorderInterface;
        this.octaveNormalize = octaveNormalize;
    }

    public void setHandler(Handler handler){
        this.handler = handler;
    }

    @Override
    public void run() {
        AudioRecord recorder = openRecorder();
        if(recorder == null){
            recorderInterface.onRecordedError(-1);
            return;
        }
        int sampleRate = recorder.getSampleRate();
        // A power of two of at most a quarter second, for the FFT.
        short[] block = new short[Integer.highestOneBit(sampleRate / 4)];
        recorder.startRecording();
        while(recording){
            int read = recorder.read(block, 0, block.length);
            if(read == block.length){
                readBlock(block, sampleRate);
                handler.sendEmptyMessage(0);
            }
        }
        recorder.stop();
        recorder.release();
    }

    /**
     * The first sample rate the hardware takes in mono 16 bit, or null when none does.
     */
    protected AudioRecord openRecorder(){
        for(int sampleRate : SAMPLE_RATES){
            int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if(bufferSize <= 0){
                continue;
            }
            try{
                AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, Integer.highestOneBit(sampleRate / 4) * 2));
                if(recorder.getState() == AudioRecord.STATE_INITIALIZED){
                    return recorder;
                }
                recorder.release();
            }catch(IllegalArgumentException e){
            }
        }
        return null;
    }

    protected void readBlock(short[] block, int sampleRate){
        int n = block.length;
        // Zero-padded to four times the block, for a finer peak.
        int size = n * 4;
        double[] re = new double[size];
        double[] im = new double[size];
        int peak = 0;
        for(int i = 0; i < n; i++){
            peak = Math.max(peak, Math.abs(block[i]));
            // Hann window
            re[i] = block[i] * (0.5 - 0.5 * Math.cos(2 * Math.PI * i / n));
        }
        amp = Math.min(1f, peak / 32768f);
        if(amp < MIN_AMP){
            return;
        }
        fft(re, im);
        double[] magnitude = new double[size / 2];
        int strongest = 2;
        for(int k = 0; k < size / 2; k++){
            magnitude[k] = Math.hypot(re[k], im[k]);
            if(k > 2 && k < size / 2 - 1 && magnitude[k] > magnitude[strongest]){
                strongest = k;
            }
        }
        if(octaveNormalize){
            // The largest of the bins around half the strongest frequency.
            int half = strongest / 2;
            for(int k = half - 1; k <= strongest / 2 + 1; k++){
                if(magnitude[k] > magnitude[half]){
                    half = k;
                }
            }
            if(half > 0 && magnitude[half] >= FUNDAMENTAL_SHARE * magnitude[strongest]){
                strongest = half;
            }
        }
        setNote(peakFrequency(magnitude, strongest) * sampleRate / size);
    }

    /**
     * The bin of a peak refined by a parabola through the log magnitudes of it and its neighbours.
     */
    private double peakFrequency(double[] magnitude, int k){
        double left = Math.log(magnitude[k - 1] + 1e-9);
        double centre = Math.log(magnitude[k] + 1e-9);
        double right = Math.log(magnitude[k + 1] + 1e-9);
        double denominator = left - 2 * centre + right;
        return denominator == 0 ? k : k + 0.5 * (left - right) / denominator;
    }

    protected void setNote(double frequency){
        double semitones = 12 * Math.log(frequency / 440.0) / Math.log(2);
        int nearest = (int) Math.round(semitones);
        // A is the 10th name from C; the mod keeps notes below C0 in range.
        int index = ((nearest + 9) % 12 + 12) % 12;
        noteName = NOTES[index];
        prevNoteName = NOTES[(index + 11) % 12];
        nextNoteName = NOTES[(index + 1) % 12];
        diff = (semitones - nearest) * 100;
        frequency_reg = Math.round(frequency * 10) / 10.0;
    }

    /**
     * In-place radix-2 FFT; the length must be a power of two.
     */
    private static void fft(double[] re, double[] im){
        int n = re.length;
        for(int i = 1, j = 0; i < n; i++){
            int bit = n >> 1;
            for(; (j & bit) != 0; bit >>= 1){
                j ^= bit;
            }
            j ^= bit;
            if(i < j){
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for(int len = 2; len <= n; len <<= 1){
            double angle = -2 * Math.PI / len;
            for(int i = 0; i < n; i += len){
                for(int k = 0; k < len / 2; k++){
                    double wr = Math.cos(angle * k), wi = Math.sin(angle * k);
                    int a = i + k, b = a + len / 2;
                    double xr = re[b] * wr - im[b] * wi, xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr; im[b] = im[a] - xi;
                    re[a] += xr; im[a] += xi;
                }
            }
        }
    }
}
