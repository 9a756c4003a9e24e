/*
 * Base type for every item sent through PdrDataListener, carrying only a settable timestamp.
 */
package location.core;

public class PdrData {
  protected long timestamp;

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}
