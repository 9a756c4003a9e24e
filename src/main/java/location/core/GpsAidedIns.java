/*
 * Fuses accelerometer and gyro samples with GPS fixes in a 15-state Kalman filter whose 10-element
 * navState holds position, velocity and an attitude quaternion. Before alignment, update collects
 * a run of still accelerometer samples and a smoothed GPS accuracy, speed and heading. Once both
 * are steady, it seeds attitude, navState, biases and covariance. After alignment, each update
 * predicts with bias-corrected IMU data, builds a masked position/velocity measurement and applies
 * the gain to state, quaternion and biases. A smoothed NIS score decides filterStable and when
 * biases are saved to AppConfig2; KalmanWorkspace's static matrices serve as scratch reused in
 * place between steps.
 */
package location.core;

import java.util.Arrays;

public class GpsAidedIns {
    /**
     * Selects the branch of update: false runs the initialisation path, true runs predict/correct;
     * only set true once initCovariance has built the matrices the filter branch needs.
     */
    private boolean aligned = false;

    // 滤波是否收敛
    private boolean filterStable = false;

    // 原始样例个数
    private int updateCount = 0;

    // 最新传感器测量的时间戳
    private long timestamp = 0;

    // 最新GPS的时间戳
    private long lastGpsTime = 0;

    private double pendingValue = 0;

    /**
     * Running sum of consecutive still accelerometer samples, turned into their mean once
     * stillSampleCount reaches initSampleCount; null until the first sample arrives.
     */
    private double[] initAccelMean = null;

    /**
     * Smoothed [accuracy, speed, heading in radians] gathered from GPS before alignment; the
     * heading is the GPS bearing shifted by 90 degrees in update.
     */
    private double[] initMeasurement = null;

    // 原点的位置，取第一个GPS点，之后随好点更新
    private double[] refPosition;

    /**
     * Added to each raw accelerometer sample once aligned; loaded from AppConfig2 at alignment and
     * then moved by state corrections 9 to 11.
     */
    private double[] accelBias = new double[3];

    /**
     * Added to each raw gyro sample once aligned; loaded from AppConfig2 at alignment and moved by
     * state corrections 12 to 14.
     */
    private double[] gyroBias = new double[3];

    // 导航系统状态量 10维: 位置3+速度3+姿态四元数4
    private double[] navState = new double[10];

    // 测量量
    private double[] measurement = new double[6];

    // 测量量是否有效标志
    private int[] observeMask = new int[6];

    /**
     * 6x6 diagonal random-walk noise for the accelerometer and gyro biases, passed to
     * predictCovariance; null until alignment.
     */
    private Matrix2 biasNoise;

    /**
     * Holds accelerometer and gyro sensor noise for covariance prediction; the GPS measurement
     * noise is rebuilt each update in KalmanWorkspace.measurementCov instead.
     */
    private Matrix2 measurementNoise;

    /**
     * 15x15 error covariance: position, velocity, three attitude terms, accelerometer bias, gyro
     * bias; null until alignment.
     */
    private Matrix2 covariance;

    // 竖直方向的角速度分量
    private double altitude = 0;

    private double residual = 0;

    /**
     * Set only when an attitude pose is used: the forward-row projection of the rotated,
     * gravity-removed acceleration.
     */
    private double horizontalSpeed = 0;
	
	// 估计的后验速度
    private double speed = 0;

    /**
     * Exponentially smoothed NIS. Thresholds test exp(-0.5 * score): above 0.7 needs a score below
     * about 0.713, and below 0.3 needs a score above about 2.408.
     */
    private double consistencyScore = 0;

    // 初始化样例数
    private int initSampleCount = 200;

    // 初始化获得的样例中静止的点的个数
    private int stillSampleCount = 0;

    /**
     * Timestamp of the last bias save to AppConfig2, so biases are saved at most once per 60 s.
     */
    private long lastBiasResetTime = 0;

    /**
     * Scratch rotation used only while building the initial quaternion in initNavigationState.
     */
    private Matrix2 rotationMatrix = new Matrix2(3, 3);

    /**
     * Learns attitude from GPS-derived body-frame velocity; seeded from gravity at alignment and
     * reset when the filter loses stability.
     */
    private AttitudeEstimator attitudeEstimator = new AttitudeEstimator();

    public GpsAidedIns() {
        // Starts from the same state that reset produces.
        reset();
    }

    // 复位滤波器
    public void reset() {
        // observeMask is left alone because update refills it before each use.
        if (Log.isEnabled()) {
            Log.print("GpsAidedIns", "reset()");
        }

        // Drops any attitude learned from GPS, so isConverged turns false until it is relearned.
        attitudeEstimator.reset();

        aligned = false;

        filterStable = false;

        timestamp = 0;

        lastGpsTime = 0;

        pendingValue = 0;

        initAccelMean = null;

        initMeasurement = null;

        // The next GPS fix becomes the new origin and good point.
        refPosition = null;

        Arrays.fill(accelBias, 0);

        Arrays.fill(gyroBias, 0);

        Arrays.fill(navState, 0);

        Arrays.fill(measurement, 0);

        // These are rebuilt by initCovariance at the next alignment; the filter branch that reads
        // them cannot run before then.
        biasNoise = null;

        measurementNoise = null;

        covariance = null;

        updateCount = 0;

        altitude = 0;

        residual = 0;

        horizontalSpeed = 0;
		
		speed = 0;

        consistencyScore = 0;

        stillSampleCount = 0;

        lastBiasResetTime = 0;
    }

    public boolean isAligned() {
        return aligned;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getSpeed() {
        return speed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double[] getNavState() {
        // Returns the internal array itself, so callers see later updates, and any writes change
        // the filter state.
        return navState;
    }

    // 判读航向滤波器工作模式
    public int getFilterMode() {
        // Mode 1 is stable with GPS in the last 2000 ms, 2 stable without, 3 unstable with, 4
        // unstable without. For example, timestamp 10500 and lastGpsTime 9000 differ by 1500, so
        // the fix is recent, and a stable filter gives 1.
        int mode = 0;
        // Both times come from update's timestamp argument, so recency is measured against the
        // latest sensor sample, not a clock.
        boolean isRecentGps = timestamp - lastGpsTime <= 2000;
        if (!filterStable) {
            // 滤波器不稳定
            mode = isRecentGps ? 3 : 4;
        } else {
            // 滤波器稳定
            mode = isRecentGps ? 1 : 2;
        }
        return mode;
    }

    // 是否完成了模型与GPS的匹配检测
    public boolean isConverged() {
        // Needs both the NIS stability test and an attitude from the estimator.
        return filterStable && AttitudeEstimator.getAttitude() != null;
    }

    /**
     * 输入加速度计和陀螺仪采样、GPS提供的位置、速度
     *
     * @param timestamp 时间戳，毫秒
     * @param tdiff     时间差
     * @param accel     3维加速度计量测，米每二次方秒
     * @param gyro      3维陀螺量测
     * @param pos       3维位置量测
     * @param gpsState  GPS精度、速度、方位角（度）
     * @param gpsSpeed  带方向的速度量测
     */
    public void update(long timestamp, double tdiff, double[] accel, double[] gyro, double[] pos, double[] gpsState,
                       double gpsSpeed) {
        ++updateCount;
        // Wraps the counter so it stays bounded; it is read only by the initialisation log.
        updateCount %= 10000000;

        this.timestamp = timestamp;

        // pos != null意味着进来一次有效的GPS
        if (pos != null) {
            // Feeds getFilterMode and the 30 s loss-of-GPS check below.
            lastGpsTime = timestamp;

            // Set from the first fix even before alignment; afterwards only the good-point logic
            // below moves it.
            if (refPosition == null) {
                // 用第一个GPS点作为原点
                refPosition = new double[]{pos[0], pos[1], pos[2]};
            }
        }

        if (aligned) {
            // 初始化结束了

            // 重力矢量
            double[] cE2B = FrameConverter.gravityVector(AppConfig2.location.getLatitude(), AppConfig2.location.getAltitude());

            // 原始输入值校正
            VectorMath.add(accel, accel, accelBias);
            // Biases are applied before prediction so that the propagated state and the transition
            // matrix both use corrected rates.
            VectorMath.add(gyro, gyro, gyroBias);

            // 预测过程
            KalmanWorkspace.predictState(navState, accel, gyro, cE2B, tdiff);
            Matrix2 phi = KalmanWorkspace.phi;
            Matrix2 phiF = KalmanWorkspace.noiseGain;
            // Fills phi and noiseGain from the freshly predicted navState; predictCovariance then
            // propagates covariance with them and both noise matrices, so this order is required.
            KalmanWorkspace.transitionMatrix(phi, phiF, navState, accel, tdiff);
            KalmanWorkspace.predictCovariance(covariance, phi, phiF, measurementNoise, biasNoise);

            // 测量
            double vu = gpsState != null ? gpsState[1] : 0;
            // Cleared every update so velocity slots not written below stay zero.
            Arrays.fill(measurement, 0);
            if (pos != null) {
                System.arraycopy(pos, 0, measurement, 0, 3);
                if (gpsSpeed == 0) {    // GPS有定位，但是没给出速度
                    // Only horizontal offset from the good point counts. With refPosition (0,0)
                    // and pos (2,1), deltaR is 2.24, so the stored point is measured instead; with
                    // pos (3,1), deltaR is 3.16, so pos is used and becomes the new good point.
                    double[] pos2 = new double[]{pos[0] - refPosition[0], pos[1] - refPosition[1]};
                    double deltaR = VectorMath.norm(pos2);
                    if (deltaR < 3) {   // 移动距离不足3米，认为是误差扰动，用历史好点
                        System.arraycopy(refPosition, 0, measurement, 0, 3);
                    } else {            // 更新好点
                        System.arraycopy(pos, 0, refPosition, 0, 3);
                    }
                } else {                // 有速度，直接更新好点
                    System.arraycopy(pos, 0, refPosition, 0, 3);
                }
            }
            // 速度观测
            measurement[3] = vu;
            // If the check fails, measurement[3] keeps the GPS speed magnitude from gpsState[1],
            // or 0 without gpsState.
            boolean changeGpsSpeed = (gpsSpeed != Double.MAX_VALUE);        // Double.MAX_VALUE表示无速度量测
            if (changeGpsSpeed) {
                measurement[3] = gpsSpeed;
            }

            // H阵，观测量对状态量的导数
            Matrix2 hMat = KalmanWorkspace.observation;
            // Cleared before each build because the workspace matrix keeps entries from the
            // previous update.
            MatrixOps.fill(hMat, 0);

            double[] pose = null;
            // An attitude pose is used only on updates without a GPS fix; with a fix, H stays
            // identity on position and velocity.
            if (pos == null) {
                pose = AttitudeEstimator.getAttitude();
            }

            if (pose == null) {
                //pose为空，表示当前没有姿态
                //  观测矩阵h为单位阵，位置、速度作为observation量
                for (int i = 0; i < 6; ++i) {
                    hMat.set(i, i, 1);
                }
                // A fix without speed is treated as standing still: all three velocity
                // observations become zero, with the tight 0.25 noise set further down.
                if (gpsSpeed == 0) {
                    // 无速度时，速度观测清0
                    measurement[5] = 0;
                    measurement[4] = 0;
                    measurement[3] = 0;
                } else {
                    // Above 5 speed units, the heading splits speed into two components. Speed 10
                    // at 90 degrees gives about (0, 10); heading 0 is treated as missing and
                    // leaves the slots unchanged.
                    if (gpsState != null && gpsState[1] > 5) {
                        // 按方位角分解水平速度
                        double horizontalAngle = gpsState[2];
                        if (horizontalAngle != 0) {
                            double horizontalRad = Math.toRadians(horizontalAngle);
                            measurement[3] = gpsState[1] * Math.cos(horizontalRad);
                            measurement[4] = gpsState[1] * Math.sin(horizontalRad);
                        }
                    }
                }

                // 待测量向量
                System.arraycopy(navState, 6, KalmanWorkspace.quaternion, 0, KalmanWorkspace.quaternion.length);
                // 从四元数到转移矩阵
                QuaternionMath.quaternionToMatrix(KalmanWorkspace.rotation, KalmanWorkspace.quaternion);

                // 竖直方向角速度
                altitude = VectorMath.dot(KalmanWorkspace.rotation.getData()[2], gyro);
            } else {
                // 有姿态
                Matrix2 rot0 = KalmanWorkspace.rotationTemp;
                Matrix2 rot1 = KalmanWorkspace.rotation;
                QuaternionMath.eulerToMatrix(rot1, pose);   // 得到正交阵
                // The transpose must be taken now: rot1 is KalmanWorkspace.rotation, which is
                // overwritten from the quaternion two lines below.
                MatrixOps.transpose(rot0, rot1);

                // 待测量向量
                System.arraycopy(navState, 6, KalmanWorkspace.quaternion, 0, KalmanWorkspace.quaternion.length);
                QuaternionMath.quaternionToMatrix(KalmanWorkspace.rotation, KalmanWorkspace.quaternion);

                // 竖直方向角速度
                altitude = VectorMath.dot(KalmanWorkspace.rotation.getData()[2], gyro);

                // 旋转后的加速度计输出矢量减去重力
                for (int i = 0; i < 3; ++i) {
                    // Rotates the corrected acceleration with the quaternion matrix rows and
                    // removes gravity component by component.
                    KalmanWorkspace.vector[i] = VectorMath.dot(KalmanWorkspace.rotation.getData()[i], accel) - cE2B[i];
                }
                MatrixOps.transpose(KalmanWorkspace.auxMatrix, KalmanWorkspace.rotation);
                // Velocity H block = pose rotation times the transpose of the filter's own
                // rotation, written back into KalmanWorkspace.rotation.
                MatrixOps.multiply(KalmanWorkspace.rotation, rot0, KalmanWorkspace.auxMatrix);

                // 位置观测为单位阵，速度观测为旋转矩阵
                for (int i = 0; i < 3; ++i) {
                    hMat.set(i, i, 1);
                    // Velocity rows 3 to 5 of H take columns 3 to 5 from that product, so velocity
                    // is observed in the pose-derived frame.
                    System.arraycopy(KalmanWorkspace.rotation.getData()[i], 0, hMat.getData()[i + 3], 3, 3);
                }

                // 前向分量
                horizontalSpeed = VectorMath.dot(KalmanWorkspace.rotation.getData()[0], KalmanWorkspace.vector);

                //将向量复原成速度形式
                System.arraycopy(navState, 3, KalmanWorkspace.vector, 0, KalmanWorkspace.vector.length);

                // 前向速度
                speed = VectorMath.dot(KalmanWorkspace.rotation.getData()[0], KalmanWorkspace.vector);
            }

            // R矩阵
            Matrix2 matRr = KalmanWorkspace.measurementCov;
            // Position noise is positionStd squared (5 gives 25); velocity noise is 10 squared,
            // except slot 3, which is 5 squared.
            MatrixOps.fill(matRr, 0);
            for (int i = 0; i < 3; ++i) {
                // 位置观测噪声
                double ps = Math.pow(AppConfig2.sensor.positionStd, 2);
                matRr.set(i, i, ps);
                ps = Math.pow(10, 2); // 速度观测噪声
                matRr.set(i + 3, i + 3, ps);
            }
            double vs = Math.pow(5, 2);
            matRr.set(3, 3, vs);

            // Without a pose, the overrides below match the velocity observations chosen earlier:
            // 0.25 squared for the standing-still case, 1 for a heading split.
            if (pose == null) {
                // 姿态信息缺失
                if (gpsSpeed == 0) {
                    double ps = Math.pow(0.25, 2);
                    matRr.set(3, 3, ps);
                    matRr.set(4, 4, ps);
                    matRr.set(5, 5, ps);
                } else {
                    //有方向时，覆盖方向在水平面的分量
                    if (gpsState != null && gpsState[1] > 5) {
                        double ps = 0;
                        if (gpsState[2] != 0) {
                            ps = Math.pow(1, 2);
                            matRr.set(3, 3, ps);
                            matRr.set(4, 4, ps);
                        }
                    }
                }
            }

            // 观察值
            Arrays.fill(observeMask, 0);
            // Position counts only on updates with a fix; an altitude of exactly 0 is taken as
            // absent and left unobserved.
            if (pos != null) {
                // GPS定位
                Arrays.fill(observeMask, 0, 3, 1);
                //如果GPS高度为0，滤波过程不观测其高度
                if (pos[2] == 0) {
                    observeMask[2] = 0;
                }
            }
            if (pose != null) {
            	//有姿态
                if (gpsState != null && gpsState[1] > 5) {
                    observeMask[3] = 1;
                }

                if (changeGpsSpeed) {
                    observeMask[3] = 1;
                }

                // With a pose, slots 4 and 5 are still zero from the fill, so they constrain
                // velocity along rotation rows 1 and 2 to zero.
                observeMask[5] = 1;
                observeMask[4] = 1;
            } else {
                //没有姿态
                if (gpsSpeed == 0) {
                    // 没有速度信息
                    observeMask[5] = 1;
                    observeMask[4] = 1;
                    observeMask[3] = 1;
                } else {
                    // 运动速度很快
                    if (gpsState != null && gpsState[1] > 5) {
                        double horizontalAngle = gpsState[2];
                        if (horizontalAngle != 0) {
                            observeMask[4] = 1;
                            observeMask[3] = 1;
                        }
                    }
                }
            }

            int observeCount = VectorMath.count(observeMask);
            // Nothing to observe: the prediction stands and no pooled buffers have been taken yet.
            if (observeCount == 0) {
                return;
            }

            // Pooled temporaries are all released at the end of this branch; diffZ holds one
            // correction per covariance row.
            Matrix2 h = MatrixPool.getInstance().obtain(observeCount, hMat.getColumns());
            Matrix2 r = MatrixPool.getInstance().obtain(observeCount, observeCount);
            double[] z = ArrayPool.getInstance().obtain(observeCount);
            double[] diffZ = ArrayPool.getInstance().obtain(15);

            int obsIndex = 0;
            // Packs the observed rows of H, z and R. For a mask [1,1,0,1,0,0], three rows are
            // built, and r row 2 takes matRr row 3 at columns 0, 1 and 3.
            for (int i = 0; i < observeMask.length; ++i) {
                if (observeMask[i] == 1) {
                    System.arraycopy(hMat.getData()[i], 0, h.getData()[obsIndex], 0, hMat.getColumns());
                    z[obsIndex] = measurement[i];
                    int tempIndex = 0;
                    for (int j = 0; j < observeMask.length; ++j) {
                        if (observeMask[j] == 1) {
                            r.set(obsIndex, tempIndex, matRr.get(i, j));
                            tempIndex++;
                        }
                    }
                    obsIndex++;
                }
            }

            // z - h*x
            for (int i = 0; i < z.length; ++i) {
                double hx = 0;
                // Only the first six state entries enter the innovation, matching H, whose
                // non-zero columns are all below 6.
                for (int j = 0; j < 6; ++j) {
                    hx += h.get(i, j) * navState[j];
                }

                z[i] -= hx;
            }

            Matrix2 f0 = MatrixPool.getInstance().obtain(r.getRows(), r.getColumns());
            // f0 receives the innovation covariance formed from the predicted covariance, the
            // packed h and r.
            KalmanWorkspace.innovationCovariance(f0, covariance, h, r);

            // 计算滤波器的nis一致性值
            Matrix2 nisInverse = MatrixPool.getInstance().obtain(f0.getRows(), f0.getColumns());
            // nis = z^T f0^-1 z, the squared innovation weighted by its inverse covariance.
            MatrixOps.invert(nisInverse, f0);
            double nis = 0;
            for (int i = 0; i < z.length; ++i) {
                double nisVec = 0;
                for (int j = 0; j < z.length; ++j) {
                    nisVec += nisInverse.get(i, j) * z[j];
                }

                nis += z[i] * nisVec;
            }

            // nis的指数平滑
            consistencyScore = consistencyScore * 0.9 + nis * 0.1;

            // 计算卡尔曼增益
            Matrix2 kalmanGain = MatrixPool.getInstance().obtain(hMat.getColumns(), observeCount);
            // One gain row per covariance row, one column per kept observation.
            KalmanWorkspace.kalmanGain(kalmanGain, covariance, h, r);

            // 卡尔曼滤波更新状态
            for (int i = 0; i < kalmanGain.getRows(); ++i) {
                diffZ[i] = VectorMath.dot(kalmanGain.getData()[i], z);
            }

            // 更新位置、速度
            for (int i = 0; i < 6; ++i) {
                // Position and velocity are corrected additively; attitude is not, as done below.
                navState[i] += diffZ[i];
            }

            // 校正姿态四元数
            double[] quat = KalmanWorkspace.quaternion;
            double[] angle = KalmanWorkspace.vector;

            System.arraycopy(navState, 6, quat, 0, quat.length);
            // Corrections 6 onward are the attitude error, folded into the quaternion rather than
            // added to it.
            System.arraycopy(diffZ, 6, angle, 0, angle.length);

            KalmanWorkspace.correctQuaternion(quat, angle);

            System.arraycopy(quat, 0, navState, 6, quat.length);

            // 加速度计和陀螺偏差校正
            for (int i = 0; i < 3; ++i) {
                // Corrections 9 to 11 move the accelerometer bias and 12 to 14 the gyro bias.
                accelBias[i] += diffZ[i + 9];
                gyroBias[i] += diffZ[i + 12];
            }

            // 判断姿态校准结果的一致性值
            if (timestamp - lastBiasResetTime > 60 * 1000) {
                // 超过一段时间了
                if (filterStable) {
                    // Saves only when stable and the smoothed NIS is below about 0.713.
                    if (Math.exp(-0.5 * consistencyScore) > 0.7) {
                        // 保存bias参数
                        AppConfig2.sensor.setAccelBias(accelBias);
                        AppConfig2.sensor.setGyroBias(gyroBias);

                        lastBiasResetTime = timestamp;
                    }
                }
            }

            // phi is free to be reused once prediction is done; it becomes I - K*H here.
            Matrix2 i15 = KalmanWorkspace.phi;
            Matrix2 tmp15_1 = KalmanWorkspace.tempMatrix;

            // P(k/k) = (I15-Kk*Hk)*P(k/k-1)
            MatrixOps.multiply(i15, kalmanGain, h);
            MatrixOps.scale(i15, i15, -1);
            for (int i = 0; i < i15.getRows(); ++i) {
                i15.set(i, i, i15.get(i, i) + 1);
            }

            MatrixOps.multiply(tmp15_1, i15, covariance);
            // The product goes through tempMatrix because covariance cannot be both input and
            // output of the multiply.
            MatrixOps.copy(covariance, tmp15_1);

            // 用GPS修正模型姿态
            if (pose == null && gpsState != null && gpsState[0] < 30 && gpsState[1] > 1) {
                // angle and quat now reuse the same scratch for velocity and the corrected
                // quaternion.
                System.arraycopy(navState, 3, angle, 0, angle.length);
                System.arraycopy(navState, 6, quat, 0, quat.length);

                QuaternionMath.quaternionToMatrix(KalmanWorkspace.rotationTemp, quat);
                MatrixOps.transpose(KalmanWorkspace.rotation, KalmanWorkspace.rotationTemp);

                double newX = VectorMath.dot(KalmanWorkspace.rotation.getData()[0], angle);
                double newY = VectorMath.dot(KalmanWorkspace.rotation.getData()[1], angle);
                double newZ = VectorMath.dot(KalmanWorkspace.rotation.getData()[2], angle);

                attitudeEstimator.update(newX, newY, newZ, gpsState[1]);
            }

            // Becomes stable once the estimator has an attitude and the smoothed NIS is below
            // about 0.713.
            if (!filterStable && AttitudeEstimator.getAttitude() != null) {
                // 一致性越低，系数越小
                if (Math.exp(-0.5 * consistencyScore) > 0.7) {
                    filterStable = true;
                    if (Logger.enabled) {
                        Logger.log("GpsAidedIns", "KF Stable!");
                    }
                }
            }

            // After more than 30 s without a fix, a smoothed NIS above about 2.408 marks the
            // filter unstable and makes the estimator relearn.
            if (filterStable && (timestamp - lastGpsTime > 30 * 1000)) {
                // 许久没有GPS时
                if (Math.exp(-0.5 * consistencyScore) < 0.3) {
                    filterStable = false;
                    // 丢弃计算好的数据，让它重新学习
                    attitudeEstimator.reset();
                    if (Logger.enabled) {
                        Logger.log("GpsAidedIns", "KF NOT Stable!");
                    }
                }
            }

            // 显示过程状态
            if (Logger.enabled) {
                double[][] pArr = covariance.getData();
                StringBuilder sb = new StringBuilder("p_mat:");
                // Logs only the diagonal of the covariance, comma-separated.
                for (int i = 0; i < pArr.length - 1; ++i) {
                    sb.append(pArr[i][i]).append(",");
                }
                sb.append(pArr[pArr.length - 1][pArr.length - 1]);

                Logger.log("GpsAidedIns", "timestamp: " + timestamp + ";x_arr:"
                        + ArrayFormatter.format(navState, 8, false) + ";"
                        + "b_arr:" + ArrayFormatter.format(accelBias, 8, false) + "," + ArrayFormatter.format(gyroBias, 8, false) + ";"
                        + sb.toString() + ";gps_missing: " + ((timestamp - lastGpsTime) / 1000.0));
            }

            if (Logger.enabled) {
                Logger.log("GpsAidedIns", "filter_out_mode: " + getFilterMode());
            }

            // Returns every pooled buffer taken in this update.
            MatrixPool.getInstance().release(r, h, kalmanGain, f0, nisInverse);
            ArrayPool.getInstance().release(z, diffZ);
        } else {
            // 初始化

            // 累计当前的加速度计读值
            accumulateAccel(accel);

            // 已经有了GPS定位、方位数据
            if (gpsState != null) {
                // 移动方向
                double theta = gpsState[2];
                // Shifts the bearing by 90 degrees and wraps it: 300 becomes 390 % 360 = 30, or
                // 0.524 rad.
                theta = (theta + 90) % 360;
                theta = Math.toRadians(theta);

                // 集合GPS定位、方位结果
                updateInitAttitude(gpsState, theta);

                // 已经有了稳定的GPS定位、方位结果
                boolean hasStableGps = initMeasurement != null && initMeasurement[0] < 30 && initMeasurement[1] > 5
                        && Math.abs(initMeasurement[1] - gpsState[1]) < initMeasurement[1] * 0.5
                        && Math.cos(initMeasurement[2] - theta) > 0.9;

                // 加速度计样例个数足够，并且GPS稳定
                boolean readyForInit = stillSampleCount >= initSampleCount
                        && hasStableGps;
                // Needs initSampleCount consecutive still samples and a smoothed fix with accuracy
                // below 30, speed above 5, the current speed within half of the smoothed one
                // (smoothed 8 allows 4 to 12), and headings within about 25.8 degrees (cos > 0.9).
                if (readyForInit) {

                    if (Log.isEnabled()) {
                        Log.print("GpsAidedIns", "initialized avw:" + updateCount + "," + ArrayFormatter.format(initMeasurement, 8, true));
                        Log.print("GpsAidedIns", "init mean acc: " + ArrayFormatter.format(initAccelMean, 8, true));
                        Log.print("GpsAidedIns", "init posNed: " + ArrayFormatter.format(pos, 8, true));
                        Log.print("GpsAidedIns", "init posAvw: " + ArrayFormatter.format(gpsState, 8, true));
                    }

                    // 设定初始姿态
                    setAttitudeFromAccel(initAccelMean);

                    // 设定初始导航状态
                    initNavigationState(initAccelMean, pos, initMeasurement);

                    // 设置初始零偏
                    System.arraycopy(AppConfig2.sensor.accelBias, 0, accelBias, 0, 3);
                    // Initial biases come from the values last saved in AppConfig2 rather than
                    // from zero.
                    System.arraycopy(AppConfig2.sensor.gyroBias, 0, gyroBias, 0, 3);
					Logger.log("GpsAidedIns", "initial bias: " + Arrays.toString(accelBias) + "," + Arrays.toString(gyroBias));

                    // 初始化协方差阵
                    initCovariance();

                    // The next update takes the filter branch.
                    aligned = true;
                }
            }
        }
    }

    // 累计分析静止时的加速度计读值
    private void accumulateAccel(double[] accel) {
        // A missing sample is skipped without breaking the current still run.
        if (accel == null) {
            return;
        }

        // Once the run is complete, the mean is frozen and later samples are ignored.
        if (stillSampleCount < initSampleCount) {
            if (initAccelMean == null) {
                initAccelMean = new double[3];
                Arrays.fill(initAccelMean, 0);
            }

            double accelLength = Math.sqrt(accel[0] * accel[0] + accel[1] * accel[1] + accel[2] * accel[2]);
            double accelDiff = Math.abs(accelLength - 9.8);
            // Still means a magnitude between 8.8 and 10.8. (0,0,9.5) gives 0.3 and counts;
            // (5,0,9.8) gives 11.0, so its difference of 1.2 restarts the run.
            if (accelDiff < 1.0) {
                // 该点静止
                VectorMath.add(initAccelMean, initAccelMean, accel);
                stillSampleCount++;
            } else {
                // 该点移动
                Arrays.fill(initAccelMean, 0);
                // Any moving sample discards the sum, so only an unbroken run of still samples
                // reaches the mean.
                stillSampleCount = 0;
            }

            // Divides exactly once, when the count first reaches the target.
            if (stillSampleCount == initSampleCount) {
                // 取均值
                for (int i = 0; i < initAccelMean.length; ++i) {
                    initAccelMean[i] /= initSampleCount;
                }
            }
        }
    }

    // 简单集合GPS定位、方向
    private void updateInitAttitude(double[] gpsState, double theta) {
        if (initMeasurement == null) {
            // Sized like gpsState, but only the first three slots are used.
            initMeasurement = new double[gpsState.length];

            initMeasurement[0] = gpsState[0];
            initMeasurement[1] = gpsState[1];
            initMeasurement[2] = theta;
        } else {
            // Halving weights the newest fix 0.5, the one before 0.25, and so on.
            initMeasurement[0] = initMeasurement[0] * 0.5 + gpsState[0] * 0.5;
            initMeasurement[1] = initMeasurement[1] * 0.5 + gpsState[1] * 0.5;

            // 角度在单位圆上取平均
            double x = Math.sin(initMeasurement[2]) * 0.5 + Math.sin(theta) * 0.5;
            double y = Math.cos(initMeasurement[2]) * 0.5 + Math.cos(theta) * 0.5;
            // Averaging on the unit circle makes 350 and 10 degrees give 0 rather than 180;
            // exactly opposite headings give atan2(0, 0) = 0.
            double atan = Math.atan2(x, y);

            initMeasurement[2] = atan;
        }
    }

    // 设定初始姿态
    private void setAttitudeFromAccel(double[] accel) {
        double[] initAngle = new double[3];
        // Tilt angles come from gravity alone and are wrapped into [0, 2*pi); the third angle
        // stays 0. For (0,0,9.8), atan2(-0.0, -9.8) = -pi wraps to pi.
        double axisX = Math.atan2(-accel[1], -accel[2]);
        initAngle[0] = axisX < 0 ? axisX + 2 * Math.PI : axisX;

        double axisYDenominator = Math.sqrt(accel[1] * accel[1] + accel[2] * accel[2]);
        double axisY = Math.atan2(accel[0], axisYDenominator);
        initAngle[1] = axisY < 0 ? axisY + 2 * Math.PI : axisY;

        attitudeEstimator.setAttitude(initAngle);
    }

    // 设定初始导航状态
    private void initNavigationState(double[] initAcc, double[] initialPos, double[] measure) {
        double[] initAngle = ArrayPool.getInstance().obtain(3);
        // Same tilt angles as setAttitudeFromAccel, but without the wrap.
        double axisX = Math.atan2(-initAcc[1], -initAcc[2]);
        initAngle[0] = axisX;
        double axisYDenominator = Math.sqrt(initAcc[1] * initAcc[1] + initAcc[2] * initAcc[2]);
        double axisY = Math.atan2(initAcc[0], axisYDenominator);
        initAngle[1] = axisY;

        //根据方向以及加速度在x轴的大小关系计算航向角
        if (initAcc[0] > 7) {
            double azi = measure[2] + Math.PI * 3 / 2;
            // Inputs are non-negative here, so % keeps the heading in [0, 2*pi).
            azi %= 2 * Math.PI;
            initAngle[2] = azi;
        } else if (initAcc[0] < -7) {
            double azi = measure[2] + Math.PI * 1 / 2;
            azi %= 2 * Math.PI;
            initAngle[2] = azi;
        } else {
            if (initAcc[2] < 0) {
                double azi = measure[2] + Math.PI;
                azi %= 2 * Math.PI;
                initAngle[2] = azi;
            } else {
                initAngle[2] = measure[2];
            }
        }

        Matrix2 B2R_mat1 = KalmanWorkspace.rotationTemp;
        QuaternionMath.eulerToMatrix(rotationMatrix, initAngle);
        MatrixOps.transpose(B2R_mat1, rotationMatrix);
        // rotationMatrix ends up holding the transpose of the Euler matrix, which becomes the
        // quaternion.
        MatrixOps.copy(rotationMatrix, B2R_mat1);

        double[] initAttitude = ArrayPool.getInstance().obtain(4);
        QuaternionMath.matrixToQuaternion(initAttitude, rotationMatrix);

        Arrays.fill(navState, 0);
        // Copies as many position elements as initialPos holds.
        System.arraycopy(initialPos, 0, navState, 0, initialPos.length);

        // Velocity from smoothed speed and heading: speed 10 at pi/2 gives (10, about 0, 0).
        navState[3] = measure[1] * Math.sin(measure[2]);
        navState[4] = -measure[1] * Math.cos(measure[2]);
        navState[5] = 0;
            
        System.arraycopy(initAttitude, 0, navState, 6, initAttitude.length);

        if (Log.isEnabled()) {
            Log.print("GpsAidedIns", "initNavigationState:euler:" + ArrayFormatter.format(initAngle, 6, true)
                    + "\n\trotMat:" + ArrayFormatter.formatMatrix(rotationMatrix.getData(), 6)
                    + "\n\tquaternion:" + ArrayFormatter.format(initAttitude, 6, true)
                    + "\n\tmXh:" + ArrayFormatter.format(navState, 6, true));
        }

        // Returns both pooled arrays taken at the start.
        ArrayPool.getInstance().release(initAngle, initAttitude);
    }

    private void initCovariance() {
        // Diagonal initial covariance from initialStd: [0] position, [1] velocity, [2] to [4] each
        // attitude axis, [5] accelerometer bias, [6] gyro bias.
        covariance = new Matrix2(15, 15);
        // 位置
        setDiagonal(covariance, 0, 3, Math.pow(AppConfig2.sensor.initialStd[0], 2));
        // 速度
        setDiagonal(covariance, 3, 6, Math.pow(AppConfig2.sensor.initialStd[1], 2));
        // 姿态
        covariance.set(6, 6, Math.pow(AppConfig2.sensor.initialStd[2], 2));
        covariance.set(7, 7, Math.pow(AppConfig2.sensor.initialStd[3], 2));
        covariance.set(8, 8, Math.pow(AppConfig2.sensor.initialStd[4], 2));
        // 加速度计零偏
        setDiagonal(covariance, 9, 12, Math.pow(AppConfig2.sensor.initialStd[5], 2));
        // 陀螺零偏
        setDiagonal(covariance, 12, 15, Math.pow(AppConfig2.sensor.initialStd[6], 2));


        measurementNoise = new Matrix2(6, 6);
        // Accelerometer noise is 0.5 squared; gyro noise comes from the configuration.
        setDiagonal(measurementNoise, 0, 3, Math.pow(0.5, 2));
        setDiagonal(measurementNoise, 3, 6, Math.pow(AppConfig2.sensor.gyroNoise, 2));

        biasNoise = new Matrix2(6, 6);
        setDiagonal(biasNoise, 0, 3, Math.pow(0.01, 2)); //加速度随机漂移方差
        setDiagonal(biasNoise, 3, 6, Math.pow(AppConfig2.sensor.gyroBiasDrift, 2)); //陀螺随机漂移方差
    }

    /**
     * Sets the diagonal over the half-open range [start, end).
     */
    private void setDiagonal(Matrix2 mat, int start, int end, double val) {
        for (int i = start; i < end; ++i) {
            mat.set(i, i, val);
        }
    }
}
