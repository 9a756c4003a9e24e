/*
 * Serializable record of one detected floor change. HyfiFloorAlgo fills it with the signed floor
 * count, the height difference, the episode start and end sample times, and two previous-event
 * timestamps.
 */
package location.core;

import java.io.Serializable;
import java.util.Locale;

public class FloorChange implements Serializable {
    private int floorCount;
    private float height;
    private long startTime;
    private long endTime;
    private long baseTime;
    private long sampleTime;

    public FloorChange(int floorCount, float height, long startTime, long endTime, long baseTime, long sampleTime) {
        this.floorCount = floorCount;
        this.height = height;
        this.startTime = startTime;
        this.endTime = endTime;
        this.baseTime = baseTime;
        this.sampleTime = sampleTime;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(startTime);
        builder.append(",");
        builder.append(endTime);
        builder.append(",");
        builder.append(baseTime);
        builder.append(",");
        builder.append(sampleTime);
        builder.append(",");
        // Positive counts print UpStair and all others DownStair, and Locale.ENGLISH keeps a dot
        // in the height, giving lines such as 10,20,5,15,UpStair,2,Height:7.00.
        if (floorCount > 0) {
            builder.append("UpStair");
        } else {
            builder.append("DownStair");
        }
        builder.append(",");
        builder.append(floorCount);
        builder.append(",");
        builder.append("Height:");
        builder.append(String.format(Locale.ENGLISH, "%.2f", height));
        return builder.toString();
    }
}
