/*
 * Broadcasts each direction reading to registered observers; setChanged must come first or
 * notifyObservers delivers nothing.
 */
package location.core;

import com.tencent.map.fusionlocation.model.TencentLocationDirection;

import java.util.Observable;

public class DirectionNotifier extends Observable {

    public void publish(TencentLocationDirection direction) {
        setChanged();
        notifyObservers(direction);
    }
}
