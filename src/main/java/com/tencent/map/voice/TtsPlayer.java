/*
 * Runs one worker thread that takes queued prompts, requests transient audio focus, plays an
 * optional beep asset and then hands the text to a LocalTtsEngine. enqueue, stopAndClear and
 * release share a lock with that thread: producers add an item and notify, and the thread waits
 * while the queue is empty. Engine start and stop events are forwarded to registered listeners,
 * and a stop also abandons focus. The constructor starts the thread.
 */
package com.tencent.map.voice;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.voice.engine.LocalTtsEngine;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

class TtsPlayer extends Thread {

	/**
	 * Monitor guarding queue and running, and used to wake the worker thread.
	 */
	private final byte[] lock = new byte[0];
	private boolean running;

	private ArrayList<NaviTts> queue = new ArrayList<NaviTts>();

	private BeepPlayer beepPlayer;

	private float volume = 1f;

	private AudioManager audioManager;

    private TtsEngine engine;

	public TtsPlayer(Context context) {
        beepPlayer = new BeepPlayer(context.getApplicationContext());
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        running = true;
        engine = new LocalTtsEngine(context.getApplicationContext());
        engine.init();
        // listeners and focusListener are initialized before the constructor body runs, so this
        // callback can use them at once.
        engine.addListener(new TtsPlayListener() {
            @Override
            public void onStart(String playInfoForTest) {
				for (TtsPlayListener iter : listeners) {
					iter.onStart(playInfoForTest);
				}
            }

            @Override
            public void onStop(String playInfoForTest, boolean isCanceled) {
                abandonAudioFocus();
                for (TtsPlayListener iter : listeners) {
                    iter.onStop(playInfoForTest, isCanceled);
                }
            }
        });
        start();
	}

	/**
	 * Add tts to playing queue
	 * 
	 * @param tts
	 * @param interrupt
	 *            Indicates whether to interrupt the current prompt immediately
	 */
	public void enqueue(NaviTts tts, boolean interrupt) {
		synchronized (lock) {
			// An interrupt stops the engine and empties the queue only if something is playing;
			// otherwise the prompt is simply appended.
			if (interrupt) {
                if(engine.isPlaying()) {
                    engine.stop();
                    queue.clear();
                }
			}
			queue.add(tts);
			lock.notify();
		}
	}

    public void stopAndClear() {
        synchronized(lock) {
            engine.stop();
            queue.clear();
        }
    }

    public boolean isPlaying() {
        return engine.isPlaying();
    }


    // 0.0-1.0
	public void setVolume(float volume) {
		this.volume = volume;
		engine.setVolume(volume);
	}

    /**
     * Copy-on-write lets engine callbacks iterate while listeners are added or removed on other
     * threads.
     */
    private CopyOnWriteArrayList<TtsPlayListener> listeners = new CopyOnWriteArrayList<TtsPlayListener>();

    public void addTtsPlayListener(TtsPlayListener listener) {
        listeners.add(listener);
    }

    public void removeTtsPlayListener(TtsPlayListener listener) {
        listeners.remove(listener);
    }


    public void release() {
        TLog.e("tts" , 1 , "NaviTtsHelper release");
        synchronized (lock) {
            // Clearing running and notifying wakes a waiting worker so its loop can end; nulling
            // audioManager makes later focus calls do nothing.
            running = false;
            lock.notify();
        }
		audioManager = null;
		beepPlayer.release();
	}

	@Override
	public void run() {

		while (running) {
            NaviTts tts = null;
            synchronized (lock) {
                if (!queue.isEmpty()) {
                    // A following entry with a smaller priority value replaces the current one,
                    // which is dropped. Example: priorities [3, 1, 2] take 3, then 1 replaces it,
                    // and 2 is not smaller, so 1 is spoken and 2 stays queued.
                    tts = queue.remove(0);
                    while (!queue.isEmpty()) {
                        NaviTts h = queue.get(0);
                        if (tts.getPriority() <= h.getPriority()) {
                            break;
                        } else {
                            tts = queue.remove(0);
                        }
                    }
                } else {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // tts is null after a wake-up with an empty queue; the loop then rechecks running.
            if (tts == null) {
                continue;
            }
            String text = tts.getText();
            if (TextUtils.isEmpty(text)) {
                continue;
            }

			requestAudioFocus();
			if (!TextUtils.isEmpty(tts.getAssetPath())) {
				// The beep plays synchronously on this thread, so speech starts only after it
				// ends.
				beepPlayer.play(tts.getAssetPath(), volume);
			}
            engine.speak(text);
		}
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        engine.destroy();
	}

	private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {

		@Override
		public void onAudioFocusChange(int focusChange) {
            TLog.d("tts" , 2 , "audio focus changed focusChange: " + focusChange);
		}
	};

	private void requestAudioFocus() {
		if (audioManager != null) {
			// Focus is requested with ducking allowed, and it is given back in the engine's onStop
			// callback.
			if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(focusListener,
					AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)) {
                TLog.d("tts" , 4 , "audio focus request granted");
			}
		}
	}

	private void abandonAudioFocus() {
		if (audioManager != null) {
			audioManager.abandonAudioFocus(focusListener);
		}
	}
}
