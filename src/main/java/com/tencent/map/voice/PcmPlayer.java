/*
 * Wraps one streaming AudioTrack for 16 kHz mono 16-bit PCM that callers feed chunk by chunk. The
 * playing flag follows the start and end markers passed to write, not the track's own state, and
 * is volatile so other threads see updates.
 */
package com.tencent.map.voice;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class PcmPlayer {

    private final AudioTrack track;
    private volatile boolean playing = false;

    public PcmPlayer() {
        int samplerate = 16000;
        int channel = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        int bitspersample = AudioFormat.ENCODING_PCM_16BIT;
        int length = 32000;
        int bufferSize = AudioTrack.getMinBufferSize(length,
                channel, bitspersample);
        this.track = new AudioTrack(AudioManager.STREAM_MUSIC, samplerate,
                channel, bitspersample, bufferSize, AudioTrack.MODE_STREAM);
    }

    public void write(byte[] data, boolean start, boolean end) {
        this.track.write(data, 0, data.length);
        if(start) {
            this.track.play();
            this.playing = true;
        }
        if(end) {
            this.playing = false;
        }
    }

    /**
     * Discards queued audio and pauses the track; playback resumes only on a later write marked as
     * start.
     */
    public void stop() {
        this.track.flush();
        this.track.pause();
        this.track.flush();
        this.playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setVolume(float volume) {
        track.setStereoVolume(volume, volume);
    }
}
