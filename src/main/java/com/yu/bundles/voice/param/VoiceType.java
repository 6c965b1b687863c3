package com.yu.bundles.voice.param;

/**
 * Audio file format for recording and playing.
 */
public enum VoiceType {
    /**
     * RIFF/WAVE with 16-bit mono PCM.
     */
    WAV
}
