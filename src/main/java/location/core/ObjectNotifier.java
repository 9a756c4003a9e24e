/*
 * Publishes any object to observers, setting the changed flag first so that notification takes
 * place.
 */
package location.core;

import java.util.Observable;

public class ObjectNotifier extends Observable {

    public void publish(Object object) {
        setChanged();
        notifyObservers(object);
    }
}
