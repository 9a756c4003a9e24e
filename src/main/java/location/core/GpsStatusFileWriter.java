package location.core;

import android.content.Context;

/**
 * Opens lazily on the first write. Files roll at 50 KB (51 200 bytes) and use the ".sc" suffix
 * that uploadFile looks for.
 */
public class GpsStatusFileWriter {
	private Context context;
	private String fileName = "gs";
	private String fileSuffix = ".sc";
	private RollingFileWriter logFile;
	private boolean opened = false;

	// constructor
	public GpsStatusFileWriter(Context context) {
		this.context = context;
	}

	// open method
	public void open() {
		try {
			String path = this.context.getExternalFilesDir("data")
					.getAbsolutePath() + "/g_l/" + this.fileName;

			this.logFile = new RollingFileWriter(path, 1024);

			long fileSize = 1024 * 50; // 50k to roll up
			this.logFile.open(true, fileSize, this.fileSuffix);
			this.opened = true;
		} catch (Exception e) {
			this.opened = false;
			LocationLog.error("GPSstatusF", "GpsStatus",
					e);
		}
	}

	// check method
	public boolean isOpen() {
		return (this.opened) && (this.logFile != null);
	}

	// write method
	public void write(String text) {
		if (StringUtil.isEmpty(text))
			return;

		// If open fails, isOpen stays false and the text is dropped. The next write tries to open
		// again.
		if (!isOpen())
			open();

		if (isOpen()) {
			try {
				this.logFile.write(text);
			} catch (Exception e) {
				LocationLog.error("GPSstatusF", "GpsStatus", e);
			}
		}
	}

	// flush method
	private void flush() {
		if (isOpen())
			try {
				this.logFile.close();
			} catch (Exception e) {
				LocationLog.error("GPSstatusF", "GpsStatus", e);
			}
	}

	// close method
	public void close() {
		// After close, the next write reopens a file.
		flush();
		this.opened = false;
		this.logFile = null;
	}
}
