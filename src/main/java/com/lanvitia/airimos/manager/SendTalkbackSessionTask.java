/*
 * Opens a plain TCP connection to the talkback server and writes the session string to it on a
 * background thread. It then hands the open socket to an OnCreateSocketListener, or null if
 * anything failed. The socket is not closed on success, so the listener's side owns it from then
 * on.
 */
package com.lanvitia.airimos.manager;

import android.os.AsyncTask;

import com.lanvitia.airimos.listener.OnCreateSocketListener;
import com.lanvitia.airimos.obj.TalkbackInfo;

import java.io.OutputStream;
import java.net.Socket;

/**
 * 发送对讲信息
 * 
 */
class SendTalkbackSessionTask extends AsyncTask<Void, Integer, Socket>
{
	private TalkbackInfo mTalkbackInfo;
	private OnCreateSocketListener mListener;
	
	public SendTalkbackSessionTask(TalkbackInfo talkbackInfo, OnCreateSocketListener listener) {
		mTalkbackInfo = talkbackInfo;
		mListener = listener;
	}
	
	@Override
	protected Socket doInBackground(Void... params) 
	{
		if (mTalkbackInfo == null) {
			return null;
		}
		
		Socket socket = null;
		try {
			
			socket = new Socket(mTalkbackInfo.getServer(), mTalkbackInfo.getPort());
			// The 5-second limit applies to later reads; connecting in the constructor is not
			// bound by it.
			socket.setSoTimeout(5 * 1000);
			OutputStream osw = socket.getOutputStream();
			// getBytes() with no charset encodes the session with the platform default charset.
			osw.write(mTalkbackInfo.getSession().getBytes());
			
		} catch (Exception e) {
			
			e.printStackTrace();			
			if (socket != null && !socket.isClosed()) {
				try {
					socket.close();
					socket = null;
				} catch (Exception ee) {
					ee.printStackTrace();
				}				
			}			
		}
		
		return socket;
	}

	/*
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Socket socket) 
	{
		if (mListener != null) {
			
			mListener.onResult(socket);
		}
		super.onPostExecute(socket);
	}
}
