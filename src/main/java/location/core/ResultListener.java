/*
 * Callback that receives each FloorResult built by FloorSignalTracker.notifyResult.
 */
package location.core;

public interface ResultListener {
    void onResult(FloorResult result);
}
