/*
 * Wires a sensor provider and a fusion provider together on one background HandlerThread and
 * relays their outputs to two listener sets. startup must run first: initPdr checks the platform
 * and sensors, creates the thread and both handlers, and connects the providers. startIndoorPdr
 * and stopIndoorPdr then start or stop the providers and post status 3 or 4. PDR locations
 * arriving through onPdrData go through pdrHandler to PdrStatusListeners, while fused locations
 * and motion states arriving through the FusionOutputListener callbacks go through nlpHandler to
 * data listeners. Both handlers share one looper, so every listener callback runs on that single
 * thread.
 */
package location.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;

public class PdrManagerImpl implements FusionOutputListener, PdrDataListener {

  private static final String TAG = "#GRIND#PdrManagerImpl";

  private static final int WHAT_PDR_LOCATION_CALLBACK = 1003;

  private static final int WHAT_NLP_LOCATION_CALLBACK = 1103;

  private static final int WHAT_INDOOR_STATUS_CALLBACK = 1004;

  private static final int WHAT_AR_CALLBACK = 1104;

  /**
   * Copy-on-write lists let the handler thread iterate while other threads add or remove
   * listeners, without locking.
   */
  private CopyOnWriteArrayList<PdrStatusListener> listeners;
  private CopyOnWriteArrayList<PdrDataListener> dataListeners;

  private Context context;

  private PdrHandler pdrHandler;
  private NlpHandler nlpHandler;

  private PdrSensorProvider sensorProvider = null;
  private FusionProvider2 fusionProvider = null;

  // 后台线程.
  private HandlerThread pdrThread;

  /**
   * Volatile because initPdr and shutdown write it while provider threads read it in onPdrData.
   */
  private volatile boolean started = false;


  /**
   * Prepares a Looper on the calling thread if it has none; the providers are created here but
   * stay unconnected until startup.
   */
  public PdrManagerImpl(Context context) {
    this.context = context;
    // 当前线程没有 Looper 时先准备一个
    if (Looper.myLooper() == null) {
      Looper.prepare();
    }
    listeners = new CopyOnWriteArrayList<>();
    dataListeners = new CopyOnWriteArrayList<>();
    fusionProvider = new FusionProvider2(this.context);
    sensorProvider = new PdrSensorProvider(this.context);
  }

  /**
   * 引擎启动
   */
  public int startup() {
    int state = initPdr();
    LocationLog.info(TAG, "pdrManagerImpl startup : " + state);
    return state;
  }

  /**
   * 告诉引擎进入室内状态
   */
  public void startIndoorPdr() {
    // Runs when either provider is not running; pdrHandler, passed to both start3 calls, is still
    // null until startup has succeeded.
    if ((fusionProvider != null && !fusionProvider.isRunning()) ||
        (sensorProvider != null && !sensorProvider.isRunning())) {

      // 启动传感器数据记录
      fusionProvider.start3(pdrHandler);
      sensorProvider.start3(pdrHandler);

      // 启动室内 pdr 状态通知
      if (pdrHandler != null) {
        // Status 3 is delivered to every PdrStatusListener through onPdrStatusUpdate on the pdr
        // thread.
        Message m = pdrHandler.obtainMessage(WHAT_INDOOR_STATUS_CALLBACK);
        m.arg1 = 3;
        m.sendToTarget();
      }
      LocationLog.info(TAG, "start indoor pdr");
      LocationLog.event("PDR", "start");
    }
  }

  /**
   * 告诉引擎进入室外状态
   */
  public void stopIndoorPdr() {
    // Acts when either provider is running, stopping the sensor side before the fusion side, then
    // posts status 4.
    if (fusionProvider.isRunning() || sensorProvider.isRunning()) {
      //退出室内状态
      LocationLog.info(TAG, "stop indoor pdr");
      LocationLog.event("PDR", "stop");
      sensorProvider.stop();
      fusionProvider.stop();
      if (pdrHandler != null) {
        Message m = pdrHandler.obtainMessage(WHAT_INDOOR_STATUS_CALLBACK);
        m.arg1 = 4;
        m.sendToTarget();
      }
      if (nlpHandler != null) {
        // Drops every pending fused-location and motion-state message, so no stale data reaches
        // listeners after the switch.
        nlpHandler.removeCallbacksAndMessages(null);
      }
    }
  }

  /**
   * Return codes: 4 already started, 1 SDK below KitKat, 2 a required sensor is missing, 100
   * thread or provider setup threw, 0 success; started becomes true only on the success path.
   */
  private int initPdr() {

    // 避免初始化两次
    if (started) {
      return 4;
    }

    // 需要 Android 4.4 及以上
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return 1;
    }

    // 设备实际检查.
    if (!hasSensors()) {
      return 2;
    }

    try {
      // Both handlers are built on this one looper, which serialises every outbound callback.
      pdrThread = new HandlerThread("tx_pdr");
      pdrThread.start();
      // 注意：pdrHandler,负责从 PdrSensorProvider 获取数据回调，并将其分发给上层
      pdrHandler = new PdrHandler(pdrThread.getLooper());
      // nlpHandler 负责将 FusionProvider2 输出的结果分发给上层
      nlpHandler = new NlpHandler(pdrThread.getLooper());
      startProviders();

      LocationLog.info(TAG, "pdr status: [startup]");
    } catch (Throwable t) {
      return 100;
    }
    started = true;
    return 0;
  }

  /**
   * Does nothing unless started; stopProviders also runs stopIndoorPdr, and quitThread gets a 200
   * ms timeout before the handler and thread references are dropped.
   */
  public void shutdown() {
    if (!started) {
      return;
    }
    // 清理引用
    stopProviders();

    LocationLog.info(TAG, "pdr status: [shutdown]");
    ThreadUtil.quitThread(pdrThread, pdrHandler, 200L);
    pdrHandler = null;
    pdrThread = null;
    started = false;
  }

  /**
   * 添加室内室外切换监听，运行在同一线程.
   */
  public void addListener(PdrStatusListener listener) {
    // Null and already-present listeners are ignored, so each listener is notified once per event.
    if (listener != null && !listeners.contains(listener)) {
      this.listeners.add(listener);
    }
  }

  /**
   * A null argument clears every status listener instead of removing one.
   */
  public void removeListener(PdrStatusListener listener) {
    if (listener != null) {
      listeners.remove(listener);
    } else {
      listeners.clear();
    }
  }

  /**
   * 添加录制监听，可以获取原始传感器数据，融合后数据，
   * 注意：所有回调在同一后台线程.
   */
  public void addDataListener(PdrDataListener listener) {
    if (listener != null && !dataListeners.contains(listener)) {
      dataListeners.add(listener);
    }
  }

  /**
   * As with status listeners, null clears every data listener, including both providers.
   */
  public void removeDataListener(PdrDataListener listener) {
    if (listener != null) {
      dataListeners.remove(listener);
    } else {
      dataListeners.clear();
    }
  }

  /**
   * Runs on the caller's thread; the only callers shown are nlpHandler messages, so delivery
   * happens on the pdr thread.
   */
  protected void dispatchData(PdrData pdrData) {
    for (PdrDataListener l : dataListeners) {
      l.onPdrData(pdrData);
    }
  }

  /**
   * Requires an accelerometer, gyroscope, magnetometer and rotation vector sensor; any exception
   * while checking counts as missing. Gravity, linear acceleration and pressure are not required
   * here.
   */
  private boolean hasSensors() {
    try {
      final SensorManager sensorManager = (SensorManager)
          context.getSystemService(Context.SENSOR_SERVICE);
      if (sensorManager == null) {
        return false;
      }
      // 判断传感器是否具备
      final boolean hasSensors = StringUtil.allNotNull(
          sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
          sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
          sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
          sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR));
      if (!hasSensors) {
        return false;
      }
    } catch (Throwable t) {
      return false;
    }

    return true;
  }

  @Override
  public void onPdrData(final PdrData pdrData) {
    // Only PdrLocation items are forwarded; other PdrData subtypes, and anything arriving before
    // startup or after shutdown, are dropped.
    if (pdrData != null && started) {
      if (pdrData instanceof PdrLocation) {
        if (LocationLog.isDebug()) {
          LocationLog.debug(TAG, "timetick! " + System.currentTimeMillis() + " pdr location changed");
        }
        if (pdrHandler != null) {
          Message m = pdrHandler.obtainMessage(WHAT_PDR_LOCATION_CALLBACK);
          m.obj = pdrData;
          m.sendToTarget();
        }
      }
    }
  }

  @Override
  public void onFusedLocation(final Location fusedLoation, int mainFloor) {
    if (fusedLoation == null) {
      LocationLog.debug(TAG, "NLP transfer location is null");
      return;
    }
    if (nlpHandler != null) {
      Message m = nlpHandler.obtainMessage(WHAT_NLP_LOCATION_CALLBACK);
      m.obj = fusedLoation;
      m.arg1 = mainFloor;
      m.sendToTarget();
    } else {
      LocationLog.debug(TAG, "transferHandler is null");
    }
  }

  @Override
  public void onArDataInfo(MotionStateData motionState) {
    // Motion states take the nlpHandler path, so they reach data listeners in order with fused
    // locations.
    HandlerUtil.sendMessage(nlpHandler, WHAT_AR_CALLBACK, 0, 0, motionState);
  }


  /**
   * Turns posted PDR locations and status codes into PdrStatusListener calls on the pdr thread.
   */
  class PdrHandler extends Handler {

    private PdrHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case WHAT_PDR_LOCATION_CALLBACK:
          PdrLocation fl = (PdrLocation) msg.obj;
          if (fl != null) {
            // Each listener receives the location and then the motion mode read from its extras
            // before the next listener is called.
            for (PdrStatusListener l : listeners) {
              l.onPdrLocationChange(fl);
              // Bundle.getInt gives 0 when "motion_mode" is absent; a missing bundle gives 0 too.
              l.onMotionModeChange(fl.getExtras() == null ? 0 : fl.getExtras().getInt("motion_mode"));
            }
            if (LocationLog.isDebug()) {
              LocationLog.debug(TAG, "onPdrLocationChange listener size: " + listeners.size());
            }
          }
          break;
        case WHAT_INDOOR_STATUS_CALLBACK:
          int state = msg.arg1;
          for (PdrStatusListener l : listeners) {
            l.onPdrStatusUpdate(state);
          }
          if (LocationLog.isDebug()) {
            LocationLog.debug(TAG, "onPdrStatusUpdate: " + state);
          }
          break;
      }
    }
  }

  /**
   * Delivers fused locations and motion states to data listeners on the pdr thread.
   */
  class NlpHandler extends Handler {

    public NlpHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case WHAT_NLP_LOCATION_CALLBACK:
          if (LocationLog.isDebug()) {
            LocationLog.debug(TAG, "timetick! " + System.currentTimeMillis() + " nlp location changed ");
          }
          // The Location and main floor are wrapped in an NlpDataInfo, so data listeners see them
          // as one PdrData item.
          Location location = (Location) msg.obj;
          int mainFloor = msg.arg1;
          NlpDataInfo nlpDataInfo = new NlpDataInfo(location, mainFloor);
          if (LocationLog.isDebug()) {
            LocationLog.debug(TAG, "notify nlpDataInfo:" + nlpDataInfo.toString());
          }
          dispatchData(nlpDataInfo);
          break;
        case WHAT_AR_CALLBACK:
          MotionStateData motionState = (MotionStateData) msg.obj;
          dispatchData(motionState);
          break;
      }
    }
  }

  /**
   * Wiring order: the manager listens to fusion output, the fusion provider listens to the sensor
   * provider, and both providers become data listeners, so each receives every dispatched
   * NlpDataInfo and MotionStateData; PdrSensorProvider keeps the latest motion state from that
   * stream.
   */
  private void startProviders() {
    LocationLog.info(TAG, "provider start");
    if (fusionProvider == null || sensorProvider == null) {
      LocationLog.warn(TAG, "mPdrFusionProvider or mSensorProvider is null");
      return;
    }
    fusionProvider.addListener(this);
    // 建立回调，将传感器数据发送到 PdrFusionProvider
    sensorProvider.addListener(fusionProvider);
    addDataListener(fusionProvider);
    addDataListener(sensorProvider);
  }

  /**
   * removeDataListener(null) clears all data listeners, including any external recorders, so they
   * must be added again after a restart.
   */
  private void stopProviders() {
    fusionProvider.removeListener(this);
    sensorProvider.removeListener(fusionProvider);
    removeDataListener(null);
    LocationLog.info(TAG, "NLP PDR Fusion Stop.");
    stopIndoorPdr();
  }

  /**
   * Exposes this object only through its FusionOutputListener role.
   */
  public FusionOutputListener asManager() {
    return this;
  }
}
