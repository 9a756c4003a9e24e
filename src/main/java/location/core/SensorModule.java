/*
 * Base for sensor sources that share start and stop bookkeeping and listener dispatch. start and
 * stop are guarded by running, so repeated calls do nothing, and they wrap the subclass hooks
 * onStart and onStop, logging any failure instead of throwing it. The handler passed to start is
 * stored before onStart runs and cleared after onStop. Subclasses deliver results through
 * dispatchResult.
 */
package location.core;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 传感器基类
 */
public abstract class SensorModule {

    protected Context context;

    private boolean running = false;

    protected Handler handler;

    protected CopyOnWriteArrayList<PdrDataListener> listeners;

    protected SensorModule(Context context) {
        this.context = context;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public void start(Handler handler) {

        if (running) {
            return;
        }
        // running is set before onStart, so it stays true even if onStart throws, and a later stop
        // still calls onStop.
        running = true;

        LocationLog.info(getTag(), "startup");

        this.handler = handler;

        try {
            // 启动传感器
            onStart();

        } catch (Throwable e) {
            LocationLog.error(getTag(), "startup error!", e);
        }
    }

    public void stop() {

        if (!running) {
            return;
        }
        running = false;

        try {
            onStop();
        } catch (Throwable e) {
            LocationLog.error(getTag(), "shutdown error!", e);
        }
        this.handler = null;

        LocationLog.info(getTag(), "shutdown");
    }

    public boolean isRunning() {
        return this.running;
    }

    public void addListener(PdrDataListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(PdrDataListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        } else {
            // Passing null removes every listener.
            listeners.clear();
        }
    }

    protected void dispatchResult(PdrData pdrData) {
        // Runs on the caller's thread; the copy-on-write list lets listeners be added or removed
        // during dispatch without errors.
        for (PdrDataListener listener : listeners) {
            listener.onPdrData(pdrData);
        }
    }

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract String getTag();
}
