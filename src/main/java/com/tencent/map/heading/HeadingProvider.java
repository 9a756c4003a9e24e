package com.tencent.map.heading;

/**
 * Has no methods of its own; it only groups the listener and sensor contracts.
 */
public interface HeadingProvider {
    /**
     * 传感器数据变化监听
     */
    interface HeadingListener {
        /**
         * Called on each new heading value; the sensor decides how often and on which thread.
         */
        void onHeadingChanged(float heading);
    }

    /**
     * 传感器，运动方向提供者
     */
    interface HeadingSensor extends HeadingProvider {
        /**
         * 设置 HeadingListener
         *
         * @param listener the listener to be set
         */
        void setListener(HeadingListener listener);

        /**
         * 开始获取传感器数据
         */
        void start();

        /**
         * 停止获取传感器数据
         */
        void stop();
    }
}
