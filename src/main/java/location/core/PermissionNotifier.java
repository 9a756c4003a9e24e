/*
 * Sends each permission update to registered observers; setChanged must come first or
 * notifyObservers skips delivery.
 */
package location.core;

import com.tencent.map.fusionlocation.model.TencentLocationPermission;

import java.util.Observable;

public class PermissionNotifier extends Observable {

    public void publish(TencentLocationPermission permission) {
        setChanged();
        notifyObservers(permission);
    }
}
