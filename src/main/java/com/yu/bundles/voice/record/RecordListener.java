package com.yu.bundles.voice.record;

/**
 * Recording events, delivered on the main thread after the call that caused them returns.
 */
public interface RecordListener {

    /**
     * The microphone is open and recording.
     */
    void onStart();

    /**
     * A block of recorded PCM: buffer holds bytes new bytes; size is the total recorded so far.
     */
    void onRecordBytes(byte[] buffer, int bytes, int size);

    /**
     * The file at path is complete; duration in milliseconds.
     */
    void onFinishRecord(long duration, String path);

    /**
     * The recording was cancelled and its file deleted.
     */
    void onCancel();

    /**
     * Peak level of the last block, 0 to 32767.
     */
    void onAmplitudeChanged(int amp);

    void onError(Exception e);
}
