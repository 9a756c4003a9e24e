/*
 * Callbacks that receive a LocationResult when a fix arrives, changes or is removed.
 */
package location.core;

public interface LocationFixListener {

    void onFix(LocationResult locationFix);

    void onFixUpdated(LocationResult locationFix);

    void onFixRemoved(LocationResult locationFix);
}
