package location.core;

/**
 * Callback for a fix being first reported, then updated, then removed. Each call carries the
 * affected fix.
 */
public interface LocationFixListener {

    void onFix(LocationFix2 locationFix);

    void onFixUpdated(LocationFix2 locationFix);

    void onFixRemoved(LocationFix2 locationFix);
}
