/*
 * Records 16 kHz, 16-bit mono microphone audio into a WAV file. startRecord checks the state and
 * the permission, then opens and starts AudioRecord on the caller's thread before handing it to a
 * worker thread that runs record. stopRecord and cancelRecord only clear the volatile running
 * flag, and the worker notices this after its current read. The worker writes a blank 44-byte
 * header, appends PCM, posts each block and its peak, and at the end either fills in the header
 * or, if cancelled, deletes the file. Every listener call is posted to the main looper.
 */
package com.yu.bundles.voice.record;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.yu.bundles.voice.R;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone into a WAV file (16 kHz, 16-bit, mono) through the platform's
 * AudioRecord, on its own thread.
 */
public class RecordAPI {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int HEADER_SIZE = 44;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * These flags are set by the caller's methods and read by the worker loop, hence volatile;
     * cancelled is set only together with running = false and is read once the loop ends.
     */
    private volatile boolean running;
    private volatile boolean cancelled;
    /**
     * The last worker, kept so a new start can wait until the previous one has finished its file
     * and released the microphone.
     */
    private Thread thread;

    /**
     * context is used for the permission check; may be null to skip it.
     */
    public RecordAPI(Context context) {
        this.context = context;
    }

    /**
     * Starts recording into path (overwriting it). Does nothing while a recording runs. Without
     * the RECORD_AUDIO permission the listener gets onError.
     */
    public synchronized void startRecord(String path, RecordListener listener) {
        if (running) {
            return;
        }
        // A stopped worker may still be finishing its file; joining here makes the next recording
        // start only after that worker is done.
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // Restores the interrupt flag for the caller and reports the failure instead of
                // starting.
                mainHandler.post(() -> listener.onError(e));
                return;
            }
        }
        if (context != null && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            String message = context.getString(R.string.record_need_permission);
            mainHandler.post(() -> listener.onError(new SecurityException(message)));
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        // The buffer holds at least 100 ms of audio (1600 samples times 2 bytes = 3200 bytes), or
        // the platform minimum if that is larger.
        int bufferSize = Math.max(minBuffer, SAMPLE_RATE / 10 * 2);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
            // AudioRecord reports a microphone it cannot open through its state rather than by
            // throwing, so the object is released and turned into an exception for the catch below
            // to report.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                throw new IllegalStateException("The microphone cannot be opened");
            }
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            mainHandler.post(() -> listener.onError(e));
            return;
        }
        // Set only after the microphone has started, so a failed start leaves the object idle and
        // can be retried; cancelled is reset because a cancel applies only to a running recording.
        running = true;
        cancelled = false;
        mainHandler.post(listener::onStart);
        thread = new Thread(() -> record(audioRecord, bufferSize, path, listener), "voice-record");
        thread.start();
    }

    /**
     * Ends the recording and completes the file; the listener gets onFinishRecord.
     */
    public synchronized void stopRecord() {
        running = false;
    }

    /**
     * Ends the recording and deletes the file; the listener gets onCancel.
     */
    public synchronized void cancelRecord() {
        if (running) {
            cancelled = true;
            running = false;
        }
    }

    public boolean isRecording() {
        return running;
    }

    private void record(AudioRecord audioRecord, int bufferSize, String path, RecordListener listener) {
        File file = new File(path);
        long total = 0;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Truncates any older file at path, then reserves the 44 header bytes that are filled
            // in once the length is known.
            out.setLength(0);
            out.write(new byte[HEADER_SIZE]);
            byte[] buffer = new byte[bufferSize];
            long startNanos = System.nanoTime();
            while (running) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // A negative read is an AudioRecord error code; it ends the recording as an error
                // and the partial file stays.
                if (read < 0) {
                    throw new IOException("Recording failed (" + read + ")");
                }
                if (read == 0) {
                    // With no data ready, a short sleep keeps the loop from spinning.
                    Thread.sleep(10);
                    continue;
                }
                out.write(buffer, 0, read);
                total += read;
                int amplitude = 0;
                // Finds the block's peak, reading each byte pair as a little-endian signed 16-bit
                // sample; bytes 0x00, 0x80 give -32768, whose absolute value 32768 is why amp is
                // capped at 32767.
                for (int i = 0; i + 1 < read; i += 2) {
                    int sample = (short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8));
                    amplitude = Math.max(amplitude, Math.abs(sample));
                }
                // The copy is needed because the next read overwrites buffer before the posted
                // callback runs.
                final byte[] block = new byte[read];
                System.arraycopy(buffer, 0, block, 0, read);
                final int size = (int) total;
                final int amp = Math.min(32767, amplitude);
                mainHandler.post(() -> {
                    listener.onRecordBytes(block, block.length, size);
                    listener.onAmplitudeChanged(amp);
                });
                // Audio cannot come faster than it is spoken; a source that hands out blocks at
                // once (an emulated microphone) is held to real time.
                long aheadMillis = total * 1000 / (SAMPLE_RATE * 2) - (System.nanoTime() - startNanos) / 1_000_000;
                // After 32000 bytes (one second of audio) reached in 200 ms, aheadMillis = 1000 -
                // 200 = 800, so the loop sleeps 800 ms.
                if (aheadMillis > 0) {
                    Thread.sleep(aheadMillis);
                }
            }
            // The header is written last because only now is total known.
            out.seek(0);
            out.write(wavHeader(total));
        } catch (IOException | InterruptedException e) {
            // running is cleared so isRecording turns false and a later start is not refused; the
            // file is kept with its header still blank.
            running = false;
            stopQuietly(audioRecord);
            mainHandler.post(() -> listener.onError(e));
            return;
        }
        stopQuietly(audioRecord);
        if (cancelled) {
            // A cancelled recording is deleted even though it was read to its end.
            file.delete();
            mainHandler.post(listener::onCancel);
        } else {
            // 32000 bytes make one second, so 48000 bytes give a duration of 1500 ms.
            long duration = total * 1000 / (SAMPLE_RATE * 2);
            mainHandler.post(() -> listener.onFinishRecord(duration, path));
        }
    }

    private static void stopQuietly(AudioRecord audioRecord) {
        try {
            audioRecord.stop();
        } catch (IllegalStateException ignored) {
            // Already stopped.
        }
        audioRecord.release();
    }

    /**
     * The 44-byte RIFF/WAVE header for dataSize bytes of 16-bit mono PCM.
     */
    private static byte[] wavHeader(long dataSize) {
        // 16000 samples a second times 2 bytes per sample is 32000 bytes a second.
        int byteRate = SAMPLE_RATE * 2;
        byte[] h = new byte[HEADER_SIZE];
        putAscii(h, 0, "RIFF");
        // The RIFF size is the file length less the 8 bytes of the RIFF id and this field: 44 - 8
        // = 36, plus the data.
        putInt(h, 4, (int) (dataSize + 36));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        // The fmt chunk holds 16 bytes; format 1 is PCM, followed by a channel count of 1.
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, 1);
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        // Each frame takes 2 bytes (block align), at 16 bits per sample.
        putShort(h, 32, 2);
        putShort(h, 34, 16);
        putAscii(h, 36, "data");
        putInt(h, 40, (int) dataSize);
        return h;
    }

    private static void putAscii(byte[] b, int offset, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Little-endian, as WAV requires; 16000 (0x3E80) is stored as 80 3E 00 00.
     */
    private static void putInt(byte[] b, int offset, int v) {
        b[offset] = (byte) v;
        b[offset + 1] = (byte) (v >> 8);
        b[offset + 2] = (byte) (v >> 16);
        b[offset + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int offset, int v) {
        b[offset] = (byte) v;
        b[offset + 1] = (byte) (v >> 8);
    }
}
