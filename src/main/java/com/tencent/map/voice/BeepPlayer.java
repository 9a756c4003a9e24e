/*
 * Plays a sound asset as raw 16-bit mono PCM at 11025 Hz through a one-shot streaming AudioTrack.
 * The asset's bytes are kept between calls and reloaded only when a different path is requested,
 * so repeated beeps of the same file skip the asset read.
 */
package com.tencent.map.voice;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.text.TextUtils;

import com.tencent.map.navi.support.logutil.TLog;

import java.io.IOException;
import java.io.InputStream;

public class BeepPlayer {
	private Context mContext;
	private byte[] audioData = null;
	private String beepPath = "";

	BeepPlayer(Context context) {
		this.mContext = context;
	}

	void play(String path, float volume) {
		AudioTrack audioTrack = null;
		if (TextUtils.isEmpty(path)) {
			TLog.e("tts" , 1 , "play beep illegal path, don't play");
			return;
		}
		// beepPath changes only after a successful load; a failed load ends the call without
		// playing.
		if (!path.equals(beepPath)) {
			if (loadBeep(path)) {
				beepPath = path;
			} else {
                TLog.e("tts" , 1 , "init beep error!!!");
				return;
			}
		}
		
		try {
			int SAMPLE_RATE_IN_HZ = 11025;
			// The buffer is twice the platform minimum, and the writes below are chunked to that
			// size.
			int bufsize = AudioTrack.getMinBufferSize(SAMPLE_RATE_IN_HZ,
					AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE_IN_HZ,
					AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufsize, AudioTrack.MODE_STREAM);
			audioTrack.setStereoVolume(volume, volume);
			audioTrack.play();

			int offset = 0;
			// The loop advances by the count each write reports and stops on a zero or negative
			// result. Play therefore returns only once all data is handed over or writing fails.
			while (offset < audioData.length) {
				int result = audioTrack.write(audioData, offset, Math.min(bufsize, audioData.length - offset));
				if (result > 0) {
					offset += result;
				} else {
                    TLog.e("tts" , 1 , "write result: " + result);
					break;
				}
			}
			try {
				audioTrack.release();
			} catch (Exception e) {
                TLog.e("tts" , 1 , "play beep" , e);
			}
		} catch (Exception e) {
            TLog.e("tts" , 1 , "play beep" , e);
		}
		
	}

	void release() {
		this.audioData = null;
	}

	private boolean loadBeep(String path) {
		if (TextUtils.isEmpty(path)) {
			return false;
		}

		InputStream is = null;
		try {
			is = mContext.getAssets().open(path);
			// The array is sized from available(), and a short read is only logged, so the load
			// still reports success.
			int length = is.available();
			audioData = new byte[length];
            int count = is.read(audioData);
            if(count != length){
                TLog.e("tts" , 1 , "audio length: " + length + ", read count: " + count);
            }
			return true;
		} catch (Exception e) {
            TLog.e("tts" , 1 , "init beep" , e);
			audioData = null;
			return false;
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
                TLog.e("tts" , 1 , "init beep" , e);
			}
		}
	}
}
