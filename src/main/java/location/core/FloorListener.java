/*
 * Callback that receives each FloorChange passed to AbsFloorAlgo.notifyFloorChange.
 */
package location.core;

public interface FloorListener {
    void onFloorChange(FloorChange floorChange);
}
