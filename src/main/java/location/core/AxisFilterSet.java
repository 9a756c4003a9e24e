/*
 * Keeps one AxisFilter per axis, all of the constructor's length, and reports their outputs with
 * the time of the last accepted sample; all methods lock the instance.
 */
package location.core;

public class AxisFilterSet {

	private AxisFilter[] filters=new AxisFilter[3];
	private float [] output = new float[3];
	private long timestamp=0;
	
	public AxisFilterSet(int length){
		for (int i=0;i<filters.length;i++){
			filters[i]=new AxisFilter(length);
		}
	}

	public synchronized void reset() {
		for (int i=0;i<filters.length;i++){
			filters[i].reset();
		}
		timestamp=0;
	}

	/**
	 * Returns the same internal array every call, overwritten by the next call.
	 */
	public synchronized float[] getValues() {
		for (int i=0;i<output.length;i++){
			output[i]=filters[i].getValue();
		}
		return output;
	}

	public synchronized long getTimestamp() {
		return timestamp;
	}

	public synchronized void addSample(float[] values, long stamp) {
		if (values==null || values.length!=3){
			return;
		}
		this.timestamp=stamp;
		for (int i=0;i<filters.length;i++){
			filters[i].add(values[i]);
		}
	}
	
}
