/*
 * Collects up to seven Android sensor streams on its own HandlerThread. Every 40 ms it fuses the
 * newest samples into an eight-value state vector and feeds it to a FloorSignalTracker. Each
 * tracker result, plus a 500 ms regular report, leaves through dispatchResult. onSensorChanged
 * only stores the latest value arrays; SensorHandler does all processing and builds its matrices
 * and filters on the first fresh resample. The motion state received in onPdrData gates sampling,
 * is copied into outputs, and counts as stale after 2500 ms. start3 clears cached samples before
 * the base start, and onStop unregisters, posts a reset and quits the thread.
 */
package location.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Arrays;

public class PdrSensorProvider extends SensorModule
    implements SensorEventListener, FloorListener, PdrDataListener {

  private static final String TAG = "#GRIND#PdrSensorProvider";

  /**
   * 40000 microseconds is a 40 ms sampling period, matching the 40 ms resample loop.
   */
  private static final int SENSOR_DELAY_US = 40000;

  private static final int WHAT_RESAMPLE = 2001;

  private static final int WHAT_STEP_DETSCT = 2002;

  private static final int WHAT_REGULAR_OUTPUT = 2003;

  private static final int WHAT_RESET_STATE = 2004;

  /**
   * Period of the regular report loop, in milliseconds.
   */
  private static final long REGULAR_OUTPUT_INTERVAL = 500L;

  private SensorManager sensorManager;

  private HandlerThread sensorThread;
  private SensorHandler sensorHandler;

  // 标识当前手机是否使用气压计
  public static boolean pressureEnabled = false;

  // 运动状态
  public static volatile boolean motionEnabled = true;

  // 当前手机传感器使用情况
  private boolean accelRegistered;
  private boolean magRegistered;
  private boolean gyroRegistered;
  private boolean rotationRegistered;
  private boolean gravityRegistered;
  private boolean pressureRegistered = false;
  private boolean linAccRegistered = false;

  // 传感器矩阵 7*3，行 0：重力，1：磁场，2：旋转矢量，3：加速度，4：角速度，5：气压，6：线性加速度
  private float[][] sensorMatrix;

  // 加速度计上一次更新时间
  private volatile long lastAccelTime;

  /**
   * Each holds the values array of the latest event for its sensor and stays null until that
   * sensor reports; fuseSensors copies them into sensorMatrix before use.
   */
  private volatile float[] accelValues;
  private volatile float[] magValues;
  private volatile float[] gyroValues;
  private volatile float[] gravityValues;
  private volatile float[] rotationValues;
  private volatile float[] pressureValues;
  private volatile float[] linAccValues;

  // 航向角（度）
  private volatile double heading;

  // AR 运动状态
  private MotionStateData motionState;

  // 楼层检测
  private AbsFloorAlgo floorDetector = null;

  /**
   * sensorManager may be null; onStart and onStop then return without doing anything.
   */
  protected PdrSensorProvider(Context context) {
    super(context);
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  /**
   * Clearing cached arrays first keeps samples from a previous run out of the new run's fusion.
   */
  @Override
  public void start3(Handler handler) {
    resetState();
    super.start3(handler);
  }

  @Override
  protected void onStart() {
    if (sensorManager == null) {
      return;
    }
    // 初始化传感器矩阵
    sensorMatrix = new float[7][3];

    // 初始化运动状态
    long ts = System.currentTimeMillis();

    // The initial state has mode 0, step state 0 and confidences 1, stamped now so it counts as
    // fresh for the first 2500 ms.
    motionState = new MotionStateData(ts, 0, 1, 0, 1);

    // 传感器后台线程
    sensorThread = new HandlerThread("pdr_sensor_thread");
    sensorThread.start();

    // Passing this handler to registerListener delivers every sensor event on the same thread that
    // does the processing.
    sensorHandler = new SensorHandler(sensorThread.getLooper());

    // 注册传感器监听
    accelRegistered = sensorManager.registerListener(this,
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
        SENSOR_DELAY_US, sensorHandler);
    linAccRegistered = sensorManager.registerListener(this,
        sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
        SENSOR_DELAY_US, sensorHandler);
    gravityRegistered = sensorManager.registerListener(this,
        sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
        SENSOR_DELAY_US, sensorHandler);
    magRegistered = sensorManager.registerListener(this,
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
        SENSOR_DELAY_US, sensorHandler);
    rotationRegistered = sensorManager.registerListener(this,
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
        SENSOR_DELAY_US, sensorHandler);
    gyroRegistered = sensorManager.registerListener(this,
        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
        SENSOR_DELAY_US, sensorHandler);
    // Pressure uses SENSOR_DELAY_NORMAL instead of the 40 ms rate.
    pressureRegistered = sensorManager.registerListener(this,
        sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE),
        SensorManager.SENSOR_DELAY_NORMAL, sensorHandler);

    pressureEnabled = pressureRegistered;

    LocationLog.debug(TAG, "sensor register info (acc, gra, mag, rot, gyr, pre, linacc): "
        + BoolUtil.format(accelRegistered) + "," + BoolUtil.format(gravityRegistered)
        + "," + BoolUtil.format(magRegistered) + "," + BoolUtil.format(rotationRegistered)
        + "," + BoolUtil.format(gyroRegistered) + "," + BoolUtil.format(pressureRegistered)
        + "," + BoolUtil.format(linAccRegistered));


    // Without a barometer or linear-acceleration sensor, a zero-filled array lets the all-present
    // check in runResample still pass.
    if (!pressureRegistered) {
      pressureValues = new float[3];
    }

    if (!linAccRegistered) {
      linAccValues = new float[3];
    }

    // Both loops start only when all five core sensors registered, the resample after 200 ms;
    // otherwise only floor detection runs.
    if (accelRegistered
        && gravityRegistered
        && magRegistered
        && rotationRegistered
        && gyroRegistered) {
      // 定时重采样与定时输出
      sensorHandler.sendEmptyMessageDelayed(WHAT_RESAMPLE, 200);
      sensorHandler.sendEmptyMessageDelayed(WHAT_REGULAR_OUTPUT, REGULAR_OUTPUT_INTERVAL);
    }
    //启动气压楼层检测
    if (pressureRegistered) {
      // Fed from onSensorChanged; its floor changes are only logged in onFloorChange.
      floorDetector = new HyfiFloorAlgo();
      floorDetector.start2();
      floorDetector.setListener(this);
    }
  }

  @Override
  protected void onStop() {

    if (sensorManager == null) {
      return;
    }

    // The listener is detached before stopping so no floor callback arrives after stop.
    if (floorDetector != null) {
      floorDetector.clearListener();
      floorDetector.stop2();
    }

    // 停止传感器
    sensorManager.unregisterListener(this);
    // Pending resample and report messages are removed first, so the reset is the last message
    // posted before the handler reference is dropped.
    if (sensorHandler != null) {
      sensorHandler.removeCallbacksAndMessages(null);
      sensorHandler.sendEmptyMessage(WHAT_RESET_STATE);
      sensorHandler = null;
    }

    // Stop sensor thread
    if (sensorThread != null && sensorThread.isAlive()) {
      sensorThread.quit();
      sensorThread = null;
    }
  }

  /**
   * After this, fusion stays off until onStart allocates sensorMatrix and every needed sensor
   * reports again.
   */
  private void resetState() {
    // 设置初始状态
    sensorMatrix = null;

    accelValues = null;
    magValues = null;
    gyroValues = null;
    gravityValues = null;
    rotationValues = null;
    pressureValues = null;
    linAccValues = null;

    lastAccelTime = 0L;
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // Each case replaces only that sensor's latest array; the accelerometer also stamps the
    // wall-clock time used for staleness.
    int type = event.sensor.getType();
    switch (type) {
      case Sensor.TYPE_ACCELEROMETER:
        accelValues = event.values;
        lastAccelTime = System.currentTimeMillis();
        break;
      case Sensor.TYPE_MAGNETIC_FIELD:
        magValues = event.values;
        break;
      case Sensor.TYPE_GYROSCOPE:
        gyroValues = event.values;
        break;
      case Sensor.TYPE_ROTATION_VECTOR:
        rotationValues = event.values;
        break;
      case Sensor.TYPE_PRESSURE:
        pressureValues = event.values;
        //将气压传感器数值推送到楼层检测
        if (floorDetector != null) {
          // The detector receives wall-clock milliseconds, the event's nanosecond timestamp and
          // the pressure value in hPa.
          floorDetector.onPressureEvent(System.currentTimeMillis(),
              event.timestamp, event.values[0]);
        }
        break;
      case Sensor.TYPE_GRAVITY:
        gravityValues = event.values;
        break;
      case Sensor.TYPE_LINEAR_ACCELERATION:
        linAccValues = event.values;
        break;
      default:
        break;
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // Ignore.
  }


  /**
   * Only MotionStateData is kept; it arrives on the dispatching thread, not the sensor thread.
   */
  @Override
  public void onPdrData(PdrData pdrData) {
    if (pdrData instanceof MotionStateData) {
      motionState = (MotionStateData) pdrData;
    }
  }

  /**
   * 楼层检测输出
   */
  @Override
  public void onFloorChange(FloorChange floorChange) {
    LocationLog.debug(TAG, "detect a floor switch:" + floorChange.toString());
  }


  /**
   * All fusion state lives here and is touched only on the sensor thread, through this handler's
   * messages.
   */
  class SensorHandler extends Handler implements ResultListener {

    // 局部变量，防止每次重复创建.
    private float[] rotationBuf = new float[16];
    private float[] orientationBuf = new float[3];

    // 频率控制
    private ResampleController resampleController;

    // 频率信号采集
    private StepCounter stepTimer;
    private StepCounter stepCounter;
    private FloorSignalTracker resampler;

    // 状态量，输出向量
    private double[] sensorValues;
    private double[] stateVec;
    private double[] covariance;

    // 定向状态量
    private Matrix3 rotationMatrix;       // 旋转矩阵
    private Matrix3 accMatrix;            // 角速度
    private Matrix3 gravMatrix;           // 加速度
    private Matrix3 linMatrix;            // 线性加速度
    private Matrix3 magMatrix;            // 磁场矩阵
    private Matrix3 worldAcc;             // 定向角速度
    private Matrix3 worldLinAcc;          // 定向线性加速度
    private Matrix3 worldGrav;            // 定向加速度
    private AngleTracker headingKalman;   // 航向角

    // 滤波器
    private WindowFilter accWindow;
    private AltitudeFilter altitudeFilter;
    private LowPassFilter yawFilter;

    // 初始化标识
    private boolean initialized = false;

    private double prevX = 0;
    private double prevY = 0;

    // 航向角记录
    private double headingRad = 0;

    // 记录上一次的运动信息
    private FloorResult lastReport = new FloorResult(0.0, 0.0,
        0.0, 0.0, 0.0, 0.0,
        0.0, 0.0, 0.0);

    public SensorHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      try {
        switch (msg.what) {
          // Rescheduling before the work keeps the 40 ms loop alive even when runResample throws.
          case WHAT_RESAMPLE:
            removeMessages(WHAT_RESAMPLE);
            sendEmptyMessageDelayed(WHAT_RESAMPLE, 40);
            runResample();
            break;
          case WHAT_STEP_DETSCT:
            handleStepDetect((FloorResult) msg.obj);
            break;
          case WHAT_REGULAR_OUTPUT:
            removeMessages(WHAT_REGULAR_OUTPUT);
            // Rescheduled first for the same reason, every 500 ms.
            sendEmptyMessageDelayed(WHAT_REGULAR_OUTPUT, REGULAR_OUTPUT_INTERVAL);
            sendRegularReport();
            break;
          // Calls the outer resetState on this thread, after the queued loops were removed.
          case WHAT_RESET_STATE:
            resetState();
            break;
        }
      } catch (Throwable t) {
        // Logging instead of rethrowing keeps the handler thread alive for later messages.
        LocationLog.error(TAG, Thread.currentThread().getName() + " error.", t);
      }
    }

    private void runResample() {

      // 判断传感器当前是否运行正常
      long diff = System.currentTimeMillis() - lastAccelTime;
      // One second without an accelerometer event resets the resample controller and skips this
      // cycle; right after a reset, lastAccelTime is 0, so this always triggers.
      if (diff >= 1000L) {
        LocationLog.debug(TAG, "sensor info outdated, resample canceled");
        if (resampleController != null) {
          resampleController.reset();
        }
        return;
      }

      // If any component is missing, every matrix, buffer, filter and counter is rebuilt together,
      // so none keeps state from an earlier setup.
      if (!StringUtil.allNotNull(rotationMatrix, accMatrix, gravMatrix,
          linMatrix, magMatrix, sensorValues, stateVec, covariance,
          accWindow, yawFilter, resampler)) {
        // 初始化参数.
        rotationMatrix = new Matrix3(3, 3);
        accMatrix = new Matrix3(3, 1);
        gravMatrix = new Matrix3(3, 1);
        linMatrix = new Matrix3(3, 1);
        magMatrix = new Matrix3(3, 1);
        sensorValues = new double[6];
        stateVec = new double[8];
        covariance = new double[8];
        accWindow = new WindowFilter(50, 3);
        altitudeFilter = new AltitudeFilter(25, 3);
        yawFilter = new LowPassFilter(0);
        resampleController = new ResampleController();
        stepTimer = new StepCounter(0);
        stepCounter = new StepCounter(0);
        resampler = new FloorSignalTracker(50, 0.3);
        // Tracker results come back through onResult.
        resampler.setListener(this);
        headingKalman = new AngleTracker(0.999);
      }

      // Fusion needs sensorMatrix and all seven value arrays.
      if (StringUtil.allNotNull(sensorMatrix, gravityValues, accelValues,
          gyroValues, magValues, rotationValues, pressureValues,
          linAccValues)) {
        fuseSensors();
      }
    }

    private void fuseSensors() {
      System.arraycopy(gravityValues, 0, sensorMatrix[0], 0, 3);
      System.arraycopy(magValues, 0, sensorMatrix[1], 0, 3);
      System.arraycopy(rotationValues, 0, sensorMatrix[2], 0, 3);
      System.arraycopy(accelValues, 0, sensorMatrix[3], 0, 3);
      System.arraycopy(gyroValues, 0, sensorMatrix[4], 0, 3);
      // Pressure has a single value, so only one element is copied.
      System.arraycopy(pressureValues, 0, sensorMatrix[5], 0, 1);
      System.arraycopy(linAccValues, 0, sensorMatrix[6], 0, 3);

      // 气压滤波.
      if (pressureRegistered) {
        // Smoothed pressure is converted to altitude against the standard 1013.25 hPa sea-level
        // pressure.
        altitudeFilter.add(sensorMatrix[5]);
        double pressure = altitudeFilter.getValues()[0];
        AltitudeRecorder.record(SensorManager.getAltitude(1013.25f, (float) pressure));
      }

      // 开始校正传感器.
      Arrays.fill(rotationBuf, 0.0f);
      Arrays.fill(orientationBuf, 0.0f);
      Arrays.fill(sensorValues, 0);

      // 由旋转矢量计算旋转矩阵
      SensorManager.getRotationMatrixFromVector(rotationBuf, rotationValues);
      rotationMatrix.set(0, 0, rotationBuf[0]);
      rotationMatrix.set(0, 1, rotationBuf[1]);
      rotationMatrix.set(0, 2, rotationBuf[2]);
      rotationMatrix.set(1, 0, rotationBuf[4]);
      rotationMatrix.set(1, 1, rotationBuf[5]);
      rotationMatrix.set(1, 2, rotationBuf[6]);
      rotationMatrix.set(2, 0, rotationBuf[8]);
      rotationMatrix.set(2, 1, rotationBuf[9]);
      rotationMatrix.set(2, 2, rotationBuf[10]);

      // 转换坐标系.
      accMatrix.set(0, 0, sensorMatrix[4][0]);
      accMatrix.set(1, 0, sensorMatrix[4][1]);
      accMatrix.set(2, 0, sensorMatrix[4][2]);

      // Filled from row 3, the raw accelerometer.
      gravMatrix.set(0, 0, sensorMatrix[3][0]);
      gravMatrix.set(1, 0, sensorMatrix[3][1]);
      gravMatrix.set(2, 0, sensorMatrix[3][2]);

      magMatrix.set(0, 0, sensorMatrix[1][0]);
      magMatrix.set(1, 0, sensorMatrix[1][1]);
      magMatrix.set(2, 0, sensorMatrix[1][2]);

      // 空间转换
      worldAcc = rotationMatrix.multiply(accMatrix);
      worldGrav = rotationMatrix.multiply(gravMatrix);

      SensorManager.getOrientation(rotationBuf, orientationBuf);
      // The azimuth is in radians in [-π, π].
      headingRad = orientationBuf[0];

      // 航向角转换到 0-360 度.
      if (headingRad < 0) {
        // Negative azimuths wrap; -π/2 gives -90 + 360 = 270.
        heading = Math.toDegrees(headingRad) + 360;
      } else {
        heading = Math.toDegrees(headingRad);
      }

      // 将重力数据放入窗口
      accWindow.add(sensorMatrix[0]);

      // 滤波处理
      yawFilter.add((float) worldAcc.get(2, 0), System.currentTimeMillis());
      if (headingKalman != null) {
        headingKalman.update(headingRad, -yawFilter.getValue());
      }

      if (LocationLog.isDebug()) {
        LocationLog.warn(TAG, "fileredHeading: " + headingRad + ","
            + worldAcc.get(2, 0) + "," + (-yawFilter.getValue()) + "," + headingKalman.getAngle());
      }

      if (linAccRegistered) {
        linMatrix.set(0, 0, sensorMatrix[6][0]);
        linMatrix.set(1, 0, sensorMatrix[6][1]);
        linMatrix.set(2, 0, sensorMatrix[6][2]);
        worldLinAcc = rotationMatrix.multiply(linMatrix);

        // Milliseconds times 1000000 give a nanosecond-scale time; 1000 ms becomes 1000000000.
        stepTimer.add((float) worldLinAcc.get(0, 0), System.currentTimeMillis() * 1000000);
        stepCounter.add((float) worldLinAcc.get(1, 0), System.currentTimeMillis() * 1000000);
      }

      // 向内部信号采样器添加数据
      if (System.currentTimeMillis() - motionState.getTime() < 2500) {
        if (motionState.getStepState() == 2
            || PdrSensorProvider.motionEnabled) {
          double deltaYaw = AngleUtil.compute(sensorMatrix[3]);
          // 定向加速度X，定向加速度Y，deltaYaw，定向角速度X，定向角速度Y，滤波值，航向角，窗口统计量
          stateVec[0] = worldGrav.get(0, 0);
          stateVec[1] = worldGrav.get(1, 0);
          stateVec[2] = deltaYaw;
          stateVec[3] = worldAcc.get(0, 0);
          stateVec[4] = worldAcc.get(1, 0);
          stateVec[5] = -yawFilter.getValue();
          stateVec[6] = headingKalman != null ? headingKalman.getAngle() : 0;
          stateVec[7] = accWindow.getVariance();
          resampler.pushSample(stateVec, System.currentTimeMillis());
        }
      }
    }

    // 采样处理完成
    @Override
    public void onResult(FloorResult floorResult) {
      // Posting defers step handling to its own message on this thread instead of running it
      // inside the tracker callback.
      Message msg = obtainMessage(WHAT_STEP_DETSCT);
      msg.obj = floorResult;
      msg.sendToTarget();
    }

    /**
     * Adds the window average and both step counter values to the result, with z set to 0, copies
     * it into lastReport and dispatches it.
     */
    private void handleStepDetect(FloorResult filterOutput) {
      if (LocationLog.isDebug()) {
        LocationLog.debug(TAG, "step detector:" + filterOutput.toString());
      }
      filterOutput.setAverage(accWindow.getAverage());

      filterOutput.setLinAccX(stepTimer.getValue());
      filterOutput.setLinAccY(stepCounter.getValue());
      filterOutput.setLinAccZ(0);

      long currentTimestamp = System.currentTimeMillis();
      // A motion state older than 2500 ms is reported as step state 0.
      if (currentTimestamp - motionState.getTime() > 2500) {
        filterOutput.setMotionState(0);
      } else {
        filterOutput.setMotionState(motionState.getStepState());
      }
      // 复制到上一个实例对象.
      lastReport.copyFrom(filterOutput);
      dispatchResult(filterOutput);
    }

    // 定时输出
    private void sendRegularReport() {
      // Sent only while accelerometer data is under one second old, with accuracy 999, confidence
      // -1 and the regular flag set.
      final long currentTimestamp = System.currentTimeMillis();
      // 判断传感器数据是否过期.
      if (currentTimestamp - lastAccelTime < 1000) {
        // Update data.
        lastReport.setTimestamp(currentTimestamp);
        lastReport.setYaw(-yawFilter.getValue());
        lastReport.setAccuracy(999);
        lastReport.setHeading(headingKalman.getAngle());
        if (LocationLog.isDebug()) {
          LocationLog.debug(TAG, "phone heading check: " + headingKalman.getAngle());
        }
        lastReport.setVariance(accWindow.getVariance());
        lastReport.setAverage(accWindow.getAverage());
        lastReport.setLinAccX(stepTimer.getValue());
        lastReport.setLinAccY(stepCounter.getValue());
        lastReport.setLinAccZ(0);
        lastReport.setConfidence(-1);
        if (currentTimestamp - motionState.getTime() > 2500) {
          lastReport.setMotionState(0);
        } else {
          lastReport.setMotionState(motionState.getStepState());
        }
        lastReport.setRegularReport(true);

        if (LocationLog.isDebug()) {
          LocationLog.debug(TAG, "regular report:" + lastReport.toString());
        }
        dispatchResult(lastReport);
      } else {
        LocationLog.debug(TAG, "sensor info outdated, regular report canceled.");
      }
    }
  }

  @Override
  protected String getTag() {
    return TAG;
  }
}
