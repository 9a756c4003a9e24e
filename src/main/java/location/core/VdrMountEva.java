/*
 * Keeps a '$'-separated text log of vehicle-state (VS) and activity (AR) changes and uploads it in
 * chunks. Each chunk starts with device info and the current VS, AR and MO values. logEvent
 * uploads the chunk and starts a new one once it reaches 15 KB or five minutes, checked only when
 * logEvent runs. stop uploads whatever remains.
 */
package location.core;

class VdrMountEva extends EvaBaseProvider {
    private StringBuffer logBuffer = new StringBuffer();
    private long logStartTime;

    /**
     * vsState starts at -1 after reset, so the first vehicle-state report always differs and is
     * logged.
     */
    int vsState;
    int arState;
    int moState;

    /**
     * These times are the wall-clock time at each change, not the timestamps the callbacks pass
     * in.
     */
    long vsTime;
    long arTime;
    long moTime;


    public VdrMountEva() {
    }

    @Override
    public int start() {
        reset();

        // Writes the header at once, so the five-minute chunk timer starts at start.
        logEvent("");

        return  0;
    }

    @Override
    public void stop() {
        // Uploads even a header-only buffer; uploadLog skips only empty content.
        VdrEvaManager.uploadLog(logBuffer.toString(), "TxVdrEvaMouPro");
        logBuffer.setLength(0);

        reset();
    }

    private void reset(){
        synchronized (lock){
            long now = System.currentTimeMillis();
            logStartTime = now;
            arTime = moTime = vsTime = now;
            vsState = -1;
            arState = moState = 0;
            logBuffer.setLength(0);
        }
    }

    public void onVehicleState(long time, int state) {
        synchronized (lock){
            if (!isStarted()) {
                return;
            }
            // Only changes are logged; a repeated state adds nothing.
            if (vsState != state) {
                vsState = state;
                vsTime = System.currentTimeMillis();
                logEvent("VS," + vsTime + "," + vsState);
            }
        }
    }

    public void onActivityChanged(long time, int state) {
        synchronized (lock){
            if (!isStarted()) {
                return;
            }
            if (arState != state) {
                arState = state;
                arTime = System.currentTimeMillis();
                logEvent("AR," + arTime + "," + arState);
            }
        }
    }

    private void logEvent(String event) {
        synchronized (lock){
            if (logBuffer.length() == 0) {
                logStartTime = System.currentTimeMillis();

                logBuffer.append("VDR_MOUNT_EVA")
                        .append(',').append(DateUtil.formatNow("yyyyMMdd-HHmmss"))
                        .append(',').append(VdrEvaManager.getDeviceInfoString())
                        .append('$');
                logBuffer.append("VS,").append(vsTime).append(',').append(vsState).append('$');
                logBuffer.append("AR,").append(arTime).append(',').append(arState).append('$');
                logBuffer.append("MO,").append(moTime).append(',').append(moState).append('$');
            }
            if (!StringUtil.isEmpty(event)) logBuffer.append(event).append('$');

            long now = System.currentTimeMillis();
            // A chunk closes at 15360 characters, or when 300,000 ms have passed since
            // logStartTime. For example, a start at 0 and an event at 300,000 triggers an upload.
            if (logBuffer.length() >= 1024 * 15 || (now - logStartTime) >= 300000L) {
                VdrEvaManager.uploadLog(logBuffer.toString(), "TxVdrEvaMouPro");
                logBuffer.setLength(0);

                // The empty event writes a fresh header. This recursion goes one level deep,
                // because the new buffer is small and logStartTime has just been reset.
                logEvent("");
            }
        }
    }

    @Override
    public String getName() {
        return "TxVdrEvaMouPro";
    }
}
