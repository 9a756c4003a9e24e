/*
 * Tracks where a stream of location fixes lies along a route made of segments of dense points,
 * keeping a discrete probability distribution over point indices. onLocation records each fix and
 * finds the nearest route point. On the first match within 50 it seeds weights over sample points
 * near that point, and it drops the match once the fix or the matched index drifts more than 100
 * away. estimatePosition runs one predict-and-update step: it builds candidate indices around
 * currentIndex, spreads the sample weights onto them as priors, multiplies by the fix likelihood,
 * takes the peak and reseeds the weights around it. setSegments must come first, since onLocation
 * ignores fixes while no segments are set.
 */
package location.core;

import java.util.ArrayList;
import java.util.Arrays;

public class MapMatcher {
  /**
   * Route being matched. It is replaced only through setSegments, which also clears all match
   * state.
   */
  private ArrayList<RouteSegment2> segments;

  private double lat;

  private double lng;

  private double heading;

  private double speed;

  private double accuracy;

  private long lastTime;

  /**
   * True from a seeding in onLocation until the next resetState; estimatePosition returns null
   * while it is false.
   */
  private boolean matched = false;

  /**
   * Most recent nearest-point result, also used as a search hint and to widen the candidate range.
   */
  private DistanceInfo lastMatch = null;

  private PointIndex currentIndex = null;

  private PointIndex lastIndex = null;

  /**
   * sampleIndices and weights are parallel arrays of one length: route positions and their
   * normalized weights, used as the source distribution in updateTransition.
   */
  private PointIndex[] sampleIndices = null;

  /**
   * candidateIndices, priorWeights and posteriorWeights share one length and are reallocated
   * together in computeCandidateRange.
   */
  private PointIndex[] candidateIndices = null;

  private double[] weights = null;

  private double[] priorWeights = null;

  private double[] posteriorWeights = null;

  private Vector3 velocity = new Vector3(0, 0, 0);

  /**
   * A new route discards every index and weight, since they point into the old segment list.
   */
  public void setSegments(ArrayList<RouteSegment2> segs) {
    reset();
    this.segments = segs;
  }

  private void reset() {
    LocationLog.log("MapMatcher", "reset()");

    // The integer passed to resetState only tags the log line; every caller gets the same
    // clearing.
    resetState(1);
    this.segments = null;
    this.lastTime = 0;
    this.accuracy = 0;
    this.heading = 0;
    this.speed = 0;
    this.lng = 0;
    this.lat = 0;
  }

  private void resetState(int tag) {
    LocationLog.log("MapMatcher", "resetMM:" + tag);
    this.matched = false;
    this.lastMatch = null;
    this.lastIndex = null;
    this.currentIndex = null;

    this.candidateIndices = null;
    this.sampleIndices = null;

    this.posteriorWeights = null;
    this.priorWeights = null;

    this.weights = null;
    this.velocity.set(0, 0, 0);
  }

  public void onLocation(long timestamp, double lat, double lng, double speed, double heading,
                         double accuracy) {
    if (StringUtil.isEmpty(this.segments)) {
      return;
    }

    // A gap above two minutes since the previous fix clears the match but keeps the route, so a
    // later fix must re-seed.
    if (timestamp - this.lastTime > 120000) {
      resetState(2);
    }
    this.lastTime = timestamp;
    this.lat = lat;
    this.lng = lng;
    this.speed = speed;
    this.heading = heading;
    this.accuracy = accuracy;

    // The previous match's segment index is passed as a hint, or -1 when there is none, as after
    // any reset.
    DistanceInfo distance = RouteUtils.findNearestPoint(this.segments, lat, lng,
        this.lastMatch == null ? -1
            : this.lastMatch.index1, 200, 200);
    this.lastMatch = distance;
    // Seeding happens once per match; later fixes only refresh lastMatch until the match is
    // dropped.
    if (!this.matched && distance.distance < 50) {
      this.currentIndex = new PointIndex(this.lastMatch.index1, this.lastMatch.index2);
      // The sample count follows speed, clamped to 10..25: speed 10 gives 4, raised to 10; speed
      // 50 gives 20; speed 100 gives 40, cut to 25.
      int pointCount =
          Math.min(Math.max(10, (int) (speed * 0.4)), 25);

      IndexRange range =
          RouteUtils.locateForward(this.segments, this.currentIndex, pointCount);
      IndexRange range2 =
          RouteUtils.locateBackward(this.segments, this.currentIndex, pointCount);
      int total = range.getCount() + range2.getCount();
      // Weights are laid out from the first index of the forward range over the combined count of
      // both ranges.
      computeWeights(this.segments, new PointIndex(range.getFirstIndex(), range
          .getSecondIndex()), total);

      this.matched = true;
    }

    // The match is dropped when the fix is more than 100 from the route or the route length
    // between lastMatch and currentIndex exceeds 100. The next close fix then re-seeds from
    // scratch.
    if (this.matched && (this.lastMatch.distance > 100 || RouteUtils
        .lengthBetween(this.segments, this.lastMatch.index1, this.lastMatch.index2,
            this.currentIndex.getSegment(), this.currentIndex.getPoint()) > 100)) {
      this.matched = false;
      resetState(3);
    }
  }

  /**
   * Walks the route forward from center, segment by segment, and gives up to pointCount dense
   * points a Gaussian weight from their distance to the stored fix, with speed as the width. It
   * stops at the end of the route even if fewer points were visited.
   */
  private void computeWeights(ArrayList<RouteSegment2> routes, PointIndex center,
                              int pointCount) {

    // Arrays are reused when the length matches; sampleIndices entries are changed in place with
    // set rather than replaced.
    if (this.weights == null || this.weights.length != pointCount) {
      this.weights = new double[pointCount];
      this.sampleIndices = new PointIndex[pointCount];
      for (int k = 0; k < pointCount; k++) {
        this.sampleIndices[k] = new PointIndex(0, 0);
      }
    }

    int index = 0;
    double sum = 0;
    for (int i = center.getSegment(); i < routes.size() && index < pointCount; i++) {
      for (int j = i == center.getSegment() ? center.getPoint() : 0; j < routes.get(i)
          .getDensePointsSize2() && index < pointCount; j++) {
        this.sampleIndices[index].set(i, j);
        GeoPoint2 point = routes.get(i).getDensePoint(j);
        double dst = GaussUtil.gaussianAt(this.lat, this.lng, point.getLat(), point.getLng());
        double w = GaussUtil.gaussian(dst, this.speed);
        sum += w;
        this.weights[index] = w;
        index++;
      }
    }
    // Normalizes to a sum of 1: raw weights 1 and 3 become 0.25 and 0.75. A zero sum scales by 0
    // instead of dividing by zero.
    VectorMath.scale(this.weights, this.weights, sum != 0 ? 1 / sum : 0);


  }

  /**
   * Returns null when no match is active, no fix is stored, the fix is at 0,0, or the fix is older
   * than 10 seconds (which also clears the match).
   */
  public LocationFix estimatePosition(long timestamp) {
    if (!this.matched) {
      return null;
    }

    if (this.lastTime == 0 || (DoubleUtil.nearlyEquals(lat, 0) && DoubleUtil.nearlyEquals(
        lng, 0))) {
      return null;
    }

    if (timestamp - this.lastTime > 1000 * 10) {
      resetState(2);
      return null;
    }

    computeCandidateRange(this.segments, this.currentIndex, 20);
    updateTransition(this.segments, this.priorWeights, this.candidateIndices,
        this.weights, this.sampleIndices, this.heading, 10);
    // The fix likelihood is applied only when the fix is under 3 seconds old; otherwise the
    // posterior equals the prior.
    updatePosterior(timestamp - this.lastTime < 1000 * 3);

    int efficientIndex = VectorMath.argMax(this.posteriorWeights);

    this.currentIndex.set(this.candidateIndices[efficientIndex]);

    int offset = 1;
    double sum = this.posteriorWeights[efficientIndex];

    // Grows a window symmetrically around the peak until it holds at least 0.99 of the posterior
    // mass; offset ends one past the last radius added. For a peak of 0.6 with neighbours 0.2 and
    // 0.2, the first pass reaches 1.0 and offset ends at 2.
    while (sum < 0.99) {
      sum +=
          (efficientIndex + offset < this.posteriorWeights.length ? this.posteriorWeights[efficientIndex
              + offset] : 0)
              + (efficientIndex - offset >= 0 ? this.posteriorWeights[efficientIndex - offset]
              : 0);
      offset++;
    }

    // The radius is clamped to 10..20, so the example above uses 10. start and end are clipped to
    // the candidate array, giving end - start samples.
    int size = Math.min(Math.max(offset, 10), 20);
    int start = Math.max(0, efficientIndex - size);
    int end = Math.min(this.posteriorWeights.length - 1, efficientIndex + size);

    // The copy below overwrites every weight computeWeights produces here. This call therefore
    // only sizes the arrays and sets sampleIndices to the route points from
    // candidateIndices[start] onward, which line up with the copied posterior slice because both
    // come from the same forward walk.
    computeWeights(this.segments, this.candidateIndices[start], end - start);

    System.arraycopy(this.posteriorWeights, start, this.weights, 0, end - start);
    // lastIndex moves only when the current position is not before the previous one in route
    // order, so the reported point never moves back.
    if (this.lastIndex == null) {
      this.lastIndex = new PointIndex(this.currentIndex.getSegment(), this.currentIndex.getPoint());
    } else if (this.currentIndex.getSegment() > this.lastIndex.getSegment()
        || (this.currentIndex.getSegment() == this.lastIndex.getSegment()
        && this.currentIndex.getPoint() >= this.lastIndex.getPoint())) {
      this.lastIndex.set(this.currentIndex);
    }

    GeoPoint2 p =
        new GeoPoint2(this.segments.get(this.lastIndex.getSegment()).getDensePoint(this.lastIndex
            .getPoint()));
    LocationFix loc =
        new LocationFix(timestamp, 12, p.getLat(), p.getLng(), 0,
            this.speed, this.heading, this.segments.get(this.lastIndex.getSegment()).getHeading());

    return loc;
  }

  /**
   * Fills candidateIndices with every dense point from start to end in route order. start and end
   * come from walking bandwidth points away from center, and each is widened to lastMatch if
   * lastMatch lies outside it, comparing segment first and then point.
   */
  private void computeCandidateRange(ArrayList<RouteSegment2> segments, PointIndex center,
                                     int bandwidth) {
    IndexRange start = RouteUtils.locateForward(this.segments, center, bandwidth);
    if (this.lastMatch.index1 < start.getFirstIndex()
        || (this.lastMatch.index1 == start.getFirstIndex() && this.lastMatch.index2 < start
        .getSecondIndex())) {
      start.set(this.lastMatch.index1, this.lastMatch.index2, start.getCount());
    }

    IndexRange end = RouteUtils.locateBackward(this.segments, center, bandwidth);
    if (this.lastMatch.index1 > end.getFirstIndex()
        || (this.lastMatch.index1 == end.getFirstIndex() && this.lastMatch.index2 > end
        .getSecondIndex())) {
      end.set(this.lastMatch.index1, this.lastMatch.index2, end.getCount());
    }

    int capacity = RouteUtils.distanceBetween(segments, start.getFirstIndex(), start
        .getSecondIndex(), end.getFirstIndex(), end.getSecondIndex());
    // Reallocation happens only when capacity changes; otherwise the existing PointIndex objects
    // are overwritten.
    if (this.priorWeights == null || this.priorWeights.length != capacity) {
      this.posteriorWeights = new double[capacity];
      this.priorWeights = new double[capacity];
      this.candidateIndices = new PointIndex[capacity];

      for (int k = 0; k < capacity; k++) {
        this.candidateIndices[k] = new PointIndex(0, 0);
      }
    }

    int index = 0;
    for (int i = start.getFirstIndex(); i < segments.size() && index < capacity; i++) {
      for (int j = i == start.getFirstIndex() ? start.getSecondIndex() : 0; j < segments.get(i)
          .getDensePointsSize2()
          && index < capacity; j++) {
        this.candidateIndices[index++].set(i, j);
      }
    }

    // Priors are cleared because updateTransition adds into them with +=. Posteriors need no
    // clearing, since updatePosterior writes every entry.
    Arrays.fill(this.priorWeights, 0);
  }

  /**
   * Each candidate's prior becomes the sum, over all samples, of the sample weight times a
   * Gaussian, of width bw, of how far the candidate's signed route offset from that sample departs
   * from ang.
   */
  private void updateTransition(ArrayList<RouteSegment2> series,
                                double[] targetDist,
                                PointIndex[] candidates,
                                double[] weights,
                                PointIndex[] samples,
                                double ang,
                                double bw) {
    if (DoubleUtil.isNaN(ang)) {
      bw = 20;
    }
    for (int i = 0; i < targetDist.length; i++) {
      for (int j = 0; j < weights.length; j++) {
        if (series.get(samples[j].getSegment()).getDensePointsSize2() <= 0) {
          continue;
        }

        int u = candidates[i].getSegment(), v = candidates[i].getPoint();
        int x = samples[j].getSegment(), y = samples[j].getPoint();
        // The route distance is scaled by 10 and negated when the candidate lies before the
        // sample, so a candidate ahead gets a positive offset.
        double ds = RouteUtils.distanceBetween(series, u, v, x, y) * 10;
        if (u < x || (u == x && v < y)) {
          ds *= -1;
        }

        double dd =
            GaussUtil.gaussian(Math.abs(ds - ang), bw);

        targetDist[i] += dd * weights[j];
      }
    }

    double sum = VectorMath.sum(targetDist);
    // If the total is near 0 the priors become uniform, 0.25 each over 4 candidates, instead of
    // dividing by a near-zero total.
    if (DoubleUtil.nearlyEquals(sum, 0)) {
      Arrays.fill(targetDist, 1.0 / targetDist.length);
    } else {
      VectorMath.scale(targetDist, targetDist, 1.0 / sum);
    }
  }

  /**
   * Multiplies each prior by a Gaussian of the candidate point's distance to the stored fix, with
   * speed as the width, then renormalizes; with hasLocation false every factor is 1.
   */
  private void updatePosterior(boolean hasLocation) {
    double sum = 0;
    for (int i = 0; i < this.candidateIndices.length; i++) {
      double x = 1;
      if (hasLocation) {

        GeoPoint2 point =
            this.segments.get(this.candidateIndices[i].getSegment())
                .getDensePoint(this.candidateIndices[i].getPoint());
        double dst = GaussUtil.gaussianAt(point.getLat(), point.getLng(), this.lat, this.lng);
        x = GaussUtil.gaussian(dst, this.speed);
      }
      sum += (this.posteriorWeights[i] = this.priorWeights[i] * x);
    }
    // When the products underflow below 1e-300, the already normalized priors are used unchanged.
    if (sum < 1e-300) {
      System.arraycopy(this.priorWeights, 0, this.posteriorWeights, 0, this.priorWeights.length);
    } else {
      VectorMath.scale(this.posteriorWeights, this.posteriorWeights, 1 / sum);
    }
  }
}
