/*
 * Holds one route-guidance update as public, mutable fields and gives it value equality, so two
 * updates carrying the same data compare equal. equals and hashCode cover the same set of fields,
 * and both fall back to Object's identity versions below API 19, which keeps the two consistent at
 * every platform level. Any field write changes the hash, so an instance should not be modified
 * while it sits in a hash-based collection.
 */
package com.tencent.pangu.mapbase.common.guidance;

import android.os.Build;

import com.tencent.pangu.mapbase.common.MatchResult;
import com.tencent.pangu.mapbase.common.RoutePos;

import java.util.Arrays;
import java.util.Objects;

public class RouteGuidanceUpdateInfo {
    public String routeId;
    public int segmentIndex;
    public RoutePos intersectionPos;
    public MatchResult matchResult;
    public int nextIntersectionType;
    public int nextSpecIntersectionType;
    public String roadName;
    public String nextIntersectionRoadName;
    public String nextRoadNumber;
    public String accessorialInfo;
    public int nextIntersectionRemainDistance;
    public int totalRemainDistance;
    public int remainLightCount;
    public int remainSeconds;
    public int segmentLength;
    public int hintType;
    /**
     * Compared by content in equals and hashCode, so two updates holding distinct arrays with the
     * same values count as equal.
     */
    public int[] showHintType;
    public RoutePos enterPosA;
    public RoutePos leavePosB;
    public int actionLength;
    public int connectionLength;
    public int tunnelLength;

    public boolean hasCloseTurn;
    public int closeIntersectionType;
    public String closeIntersectionNextRoadName;
    public int closeIntersectionLength;
    public int closeIntersectionActionLength;
    public RoutePos closeIntersectionPos;

    public int roadGrade;

    public EntranceInfo highwayEntranceInfo;
    public ExitInfo highwayExitInfo;

    /**
     * Value comparison over every field; RoutePos, MatchResult, EntranceInfo and ExitInfo fields
     * delegate to those classes' own equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a base
        // instance, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // java.util.Objects only exists from API 19 (KITKAT), so older devices fall back to
        // identity comparison; hashCode makes the same switch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return super.equals(obj);
        }
        RouteGuidanceUpdateInfo that = (RouteGuidanceUpdateInfo) obj;
        // The primitive comparisons run first so that a mismatch short-circuits before any object
        // comparison; Objects.equals treats two null references as equal.
        return segmentIndex == that.segmentIndex &&
                nextIntersectionType == that.nextIntersectionType &&
                nextSpecIntersectionType == that.nextSpecIntersectionType &&
                nextIntersectionRemainDistance == that.nextIntersectionRemainDistance &&
                totalRemainDistance == that.totalRemainDistance &&
                remainLightCount == that.remainLightCount &&
                remainSeconds == that.remainSeconds &&
                segmentLength == that.segmentLength &&
                hintType == that.hintType &&
                actionLength == that.actionLength &&
                connectionLength == that.connectionLength &&
                tunnelLength == that.tunnelLength &&
                hasCloseTurn == that.hasCloseTurn &&
                closeIntersectionType == that.closeIntersectionType &&
                closeIntersectionLength == that.closeIntersectionLength &&
                closeIntersectionActionLength == that.closeIntersectionActionLength &&
                roadGrade == that.roadGrade &&
                Objects.equals(routeId, that.routeId) &&
                Objects.equals(intersectionPos, that.intersectionPos) &&
                Objects.equals(matchResult, that.matchResult) &&
                Objects.equals(roadName, that.roadName) &&
                Objects.equals(nextIntersectionRoadName, that.nextIntersectionRoadName) &&
                Objects.equals(nextRoadNumber, that.nextRoadNumber) &&
                Objects.equals(accessorialInfo, that.accessorialInfo) &&
                Arrays.equals(showHintType, that.showHintType) &&
                Objects.equals(enterPosA, that.enterPosA) &&
                Objects.equals(leavePosB, that.leavePosB) &&
                Objects.equals(closeIntersectionNextRoadName, that.closeIntersectionNextRoadName) &&
                Objects.equals(closeIntersectionPos, that.closeIntersectionPos) &&
                Objects.equals(highwayEntranceInfo, that.highwayEntranceInfo) &&
                Objects.equals(highwayExitInfo, that.highwayExitInfo);
    }

    /**
     * Must combine exactly the fields equals compares, so that equal instances always produce
     * equal hashes.
     */
    @Override
    public int hashCode() {
        // Mirrors the guard in equals: with identity equality below API 19, the identity hash is
        // the matching choice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return super.hashCode();
        }
        // showHintType stays out of the varargs call because Objects.hash would hash the array by
        // identity; its content hash is added separately, and a null array adds 0, leaving
        // Objects.hash(...) * 31.
        return Objects.hash(routeId, segmentIndex, intersectionPos, matchResult,
                nextIntersectionType, nextSpecIntersectionType, roadName,
                nextIntersectionRoadName, nextRoadNumber, accessorialInfo,
                nextIntersectionRemainDistance, totalRemainDistance, remainLightCount,
                remainSeconds, segmentLength, hintType, enterPosA, leavePosB,
                actionLength, connectionLength, tunnelLength,
                hasCloseTurn, closeIntersectionType, closeIntersectionNextRoadName,
                closeIntersectionLength, closeIntersectionPos, closeIntersectionActionLength,
                highwayEntranceInfo, highwayExitInfo, roadGrade) * 31 +
                Arrays.hashCode(showHintType);

    }
}
