/*
 * Process-wide static store for the server address and login session that the network tasks read.
 * LoginTask fills it after a successful login, and clear drops the session while keeping the
 * server address.
 */
package com.lanvitia.airimos.manager;

import com.lanvitia.airimos.protocol.SessionInfo;

public class InfoManager {

	private static SessionInfo mSessionInfo = null;
	private static String mServer = null;

	protected static void setSessionInfo(SessionInfo sessionInfo) {
		mSessionInfo = sessionInfo;
	}

	public static String getUserSession() {
		// Before login, or after clear, the getters return an empty session string and port -1
		// instead of failing.
		if (mSessionInfo == null) {
			return "";
		}

		return mSessionInfo.getSession();
	}

	public static int getServicePort() {
		if (mSessionInfo == null) {
			return -1;
		}

		return mSessionInfo.getServicePort();
	}

	public static int getMediaPort() {
		if (mSessionInfo == null) {
			return -1;
		}

		return mSessionInfo.getMediaPort();
	}

	public static String getServer() {
		return mServer;
	}

	public static void setServer(String server) {
		mServer = server;
	}

	public static boolean isLogin() {
		return mSessionInfo != null;
	}

	public static void clear() {
		mSessionInfo = null;
	}
}
