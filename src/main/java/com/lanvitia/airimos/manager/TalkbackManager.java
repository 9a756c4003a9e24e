/*
 * Starts and stops two-way audio. start sends the talkback session through SendTalkbackSessionTask
 * and, once that yields a connected socket, runs a play thread and a record thread on that same
 * socket. stop interrupts both threads. The threads live in static fields, so a single pair is
 * tracked for the whole class.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.listener.OnCreateSocketListener;
import com.lanvitia.airimos.listener.OnSimpleResultListener;
import com.lanvitia.airimos.obj.TalkbackInfo;
import com.lanvitia.airimos.thread.TalkbackPlayThread;
import com.lanvitia.airimos.thread.TalkbackRecordThread;

import java.net.Socket;

public class TalkbackManager {

	private static TalkbackPlayThread mPlayThread = null;
	private static TalkbackRecordThread mRecordThread = null;

	public static void start(TalkbackInfo info, final OnSimpleResultListener listener) {
		if (info == null) {
			if (listener != null) {
				listener.onResult(false);
			}
			return;
		}

		SendTalkbackSessionTask sendSessionTask = new SendTalkbackSessionTask(info, 
				new OnCreateSocketListener() {
			@Override
			public void onResult(Socket socket) {
				// A null socket means the session could not be set up, so the listener gets false
				// and no threads are started.
				if (socket == null) {
					if (listener != null) {
						listener.onResult(false);
					}
					return;
				}

				mPlayThread = new TalkbackPlayThread(socket);
				mPlayThread.start();

				mRecordThread = new TalkbackRecordThread(socket);
				mRecordThread.start();

				if (listener != null) {
					listener.onResult(true);
				}
			}
		});
		sendSessionTask.execute();
	}

	public static void stop() {

		if (mPlayThread != null) {
			mPlayThread.interrupt();
			mPlayThread = null;
		}

		if (mRecordThread != null) {
			mRecordThread.interrupt();
			mRecordThread = null;
		}

	}

}
