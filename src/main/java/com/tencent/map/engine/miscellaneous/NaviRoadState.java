/*
 * Tracks the current road state during navigation and raises the private changed flag whenever a
 * setter actually alters a value. Setting the same value again leaves the flag as it was.
 */
package com.tencent.map.engine.miscellaneous;

import com.tencent.map.util.StringUtils;

public class NaviRoadState {
	private String mCurrentRoadName;
	private String mNextRoadName;
	private int mDistanceToNextRoad;
	private int direction;
	private int mLeftDistance;
	private int mLeftTime;
	private int mCurrentSpeed;
	
	
	private boolean changed;
	
	public int getCurrentSpeed() {
		return mCurrentSpeed;
	}
	public void setCurrentSpeed(int currentSpeed) {
		if(mCurrentSpeed != currentSpeed) {
			mCurrentSpeed = currentSpeed;
			changed = true;
		}
	}
	public int getDistanceToNextRoad() {
		return mDistanceToNextRoad;
	}
	public void setDistanceToNextRoad(int distanceToNextRoad) {
		if(mDistanceToNextRoad != distanceToNextRoad) {
			mDistanceToNextRoad = distanceToNextRoad;
			changed = true;
		}
	}
	public int getLeftDistance() {
		return mLeftDistance;
	}
	public void setLeftDistance(int leftDistance) {
		if(mLeftDistance != leftDistance) {
			mLeftDistance = leftDistance;
			changed = true;
		}
	}
	public int getLeftTime() {

		return mLeftTime;
	}
	public void setLeftTime(int leftTime) {

		// Non-positive times are ignored, so setLeftTime(0) after setLeftTime(120) keeps 120 and
		// does not raise changed.
		if(mLeftTime != leftTime && leftTime > 0) {
			mLeftTime = leftTime;
			changed = true;
		}
	}



	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		if(this.direction != direction){
			this.direction = direction;
			changed = true;
		}

	}

	public String getNextRoadName() {
		return mNextRoadName;
	}

	public void setNextRoadName(String roadName){
		// Empty names are skipped and the old name is kept, so a gap in road data never blanks the
		// stored name. The comparison is against the current value, so an unchanged name does not
		// raise changed.
		if(!StringUtils.isEmpty(roadName) && !roadName.equals(mNextRoadName)){
			this.mNextRoadName = roadName;
			this.changed = true;
		}
	}

	public String getCurrentRoadName() {
		return mCurrentRoadName;
	}

	public void setCurrentRoadName(String roadName){
		if(!StringUtils.isEmpty(roadName) && !roadName.equals(mCurrentRoadName)){
			this.mCurrentRoadName = roadName;
			this.changed = true;
		}
	}

}
