package location.core;

import com.tencent.map.fusionlocation.VisionSignal;
import com.tencent.map.geolocation.databus.base.BaseBusData;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Snapshot of a VisionSignal taken in the constructor. The two line arrays are kept as the getters
 * return them; this class makes no copy of its own.
 */
public class VisionSignalData extends BaseBusData {

    private long timestamp;
    private long utc;
    private int leftLaneNum;
    private float leftLaneNumQuality;
    private int leftLineCnt;
    private int rightLaneNum;
    private float rightLaneNumQuality;
    private int rightLineCnt;
    private VisionSignal.LocLine[] leftLines;
    private VisionSignal.LocLine[] rightLines;

    public VisionSignalData(VisionSignal visionSignal){
        this.timestamp = visionSignal.getTimeStamp();
        this.utc = visionSignal.getUtc();
        this.leftLaneNum = visionSignal.getLeftLaneNum();
        this.leftLaneNumQuality = visionSignal.getLeftLaneNumQuality();
        this.leftLineCnt = visionSignal.getLeftLineCnt();
        this.rightLaneNum = visionSignal.getRightLaneNum();
        this.rightLaneNumQuality = visionSignal.getRightLaneNumQuality();
        this.rightLineCnt = visionSignal.getRightLineCnt();
        this.leftLines = visionSignal.getLeftLines();
        this.rightLines = visionSignal.getRightLines();
    }


    @Override
    public BaseBusData build(byte[] bArr) {
        return null;
    }

    @Override
    public byte[] toByteArray() {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("timestamp",timestamp);
            jsonObject.put("utc",utc);
            jsonObject.put("leftLaneNum",leftLaneNum);
            jsonObject.put("leftLaneNumQuality",leftLaneNumQuality);
            jsonObject.put("leftLineCnt",leftLineCnt);
            jsonObject.put("rightLaneNum",rightLaneNum);
            jsonObject.put("rightLaneNumQuality",rightLaneNumQuality);
            jsonObject.put("rightLineCnt",rightLineCnt);
            JSONArray leftLinesArray = new JSONArray();
            // A null leftLines, rightLines or c array throws here. The catch below then encodes
            // only the fields put before the failure.
            for(VisionSignal.LocLine leftLine: leftLines){
                JSONObject object = new JSONObject();
                object.put("geometryQuality",leftLine.geometryQuality);
                object.put("typeQuality",leftLine.typeQuality);
                object.put("width",leftLine.width);
                object.put("type",leftLine.type);
                object.put("color",leftLine.color);
                JSONArray cArray = new JSONArray();
                // The explicit index keeps the coefficient order equal to the order in c.
                for(int i=0; i<leftLine.c.length; i++){
                    cArray.put(i,leftLine.c[i]);
                }
                object.put("c",cArray);
                leftLinesArray.put(object);
            }
            jsonObject.put("leftLines",leftLinesArray);

            JSONArray rightLinesArray = new JSONArray();
            for(VisionSignal.LocLine rightLine: rightLines){
                JSONObject object = new JSONObject();
                object.put("geometryQuality",rightLine.geometryQuality);
                object.put("typeQuality",rightLine.typeQuality);
                object.put("width",rightLine.width);
                object.put("type",rightLine.type);
                object.put("color",rightLine.color);
                JSONArray cArray = new JSONArray();
                for(int i=0; i<rightLine.c.length; i++){
                    cArray.put(i,rightLine.c[i]);
                }
                object.put("c",cArray);
                rightLinesArray.put(object);
            }
            jsonObject.put("rightLines",rightLinesArray);
        }  catch (Throwable e) {
            LocationLog.error("VisionSignalImpl", getType() + " toByteArray() error.", e);
        }
        // Unlike TimeBusData, an error does not give an empty result: the partly filled object is
        // still encoded. getBytes() without a charset uses the platform default, which is UTF-8 on
        // Android.
        return jsonObject.toString().getBytes();
    }

    @Override
    public int getType() {
        // Bus type id; TimeBusData uses 11.
        return 13;
    }
}
