/*
 * Holds a step function over x as a list of {from, to, value} segments, and compares or combines
 * two such lines. The constructor and setValues reset it to one segment; getMin and getMax scan
 * the values; getDistanceTo checks every segment against each overlapping segment of the other
 * line. mergeMax and mergeMin rebuild the list from the borders of both lines, sampling each line
 * through at at the midpoint of each interval.
 */
package layout.geom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * A piecewise constant line over x: a value for each x-interval it covers.
 */
public class SweepBounds {
  // segments {from, to, value}, sorted and not overlapping
  private ArrayList segments = new ArrayList();

  public SweepBounds(double from, double to, double value) {
    setValues(from, to, value);
  }

  public void setValues(double from, double to, double value) {
    segments.clear();
    segments.add(new double[] {from, to, value});
  }

  public double getMin() {
    // With no segments the result stays Double.MAX_VALUE.
    double min = Double.MAX_VALUE;
    for (int i = 0; i < segments.size(); i++) {
      min = Math.min(min, ((double[]) segments.get(i))[2]);
    }
    return min;
  }

  public double getMax() {
    double max = -Double.MAX_VALUE;
    for (int i = 0; i < segments.size(); i++) {
      max = Math.max(max, ((double[]) segments.get(i))[2]);
    }
    return max;
  }

  /**
   * Returns the smallest difference other(x) - this(x) over the x-range both lines cover.
   */
  public double getDistanceTo(SweepBounds other) {
    double distance = Double.MAX_VALUE;
    for (int i = 0; i < segments.size(); i++) {
      double[] a = (double[]) segments.get(i);
      for (int j = 0; j < other.segments.size(); j++) {
        double[] b = (double[]) other.segments.get(j);
        // Overlap uses open intervals, so [0,5) and [5,9), which only touch, are skipped.
        if (a[0] < b[1] && b[0] < a[1]) {
          distance = Math.min(distance, b[2] - a[2]);
        }
      }
    }
    // Stays Double.MAX_VALUE when no pair of segments overlaps.
    return distance;
  }

  public void mergeMax(SweepBounds other) {
    merge(other, true);
  }

  public void mergeMin(SweepBounds other) {
    merge(other, false);
  }

  // over the range of other, takes the point-wise max or min of both lines
  private void merge(SweepBounds other, boolean max) {
    TreeSet xs = new TreeSet();
    addBorders(xs);
    other.addBorders(xs);
    ArrayList merged = new ArrayList();
    Iterator it = xs.iterator();
    // If neither line has a segment, the set is empty and next() throws NoSuchElementException.
    double from = ((Double) it.next()).doubleValue();
    while (it.hasNext()) {
      double to = ((Double) it.next()).doubleValue();
      // No border lies inside an interval between neighbouring borders, so its midpoint decides
      // which segment covers it; from/2 + to/2 stays finite where from + to would pass
      // Double.MAX_VALUE.
      double[] a = at(from / 2 + to / 2);
      if (a != null) {
        double[] b = other.at(from / 2 + to / 2);
        // For example, this {0,10,3} merged by max with other {5,15,7} gives borders 0, 5, 10 and
        // 15 and the segments {0,5,3} and {5,10,7}; 10..15 is dropped because this line has no
        // value there, and neighbours with equal values are not joined.
        double value = b == null ? a[2] : max ? Math.max(a[2], b[2]) : Math.min(a[2], b[2]);
        merged.add(new double[] {from, to, value});
      }
      from = to;
    }
    segments = merged;
  }

  private void addBorders(TreeSet xs) {
    for (int i = 0; i < segments.size(); i++) {
      double[] s = (double[]) segments.get(i);
      xs.add(Double.valueOf(s[0]));
      xs.add(Double.valueOf(s[1]));
    }
  }

  private double[] at(double x) {
    for (int i = 0; i < segments.size(); i++) {
      double[] s = (double[]) segments.get(i);
      // Half-open lookup: an x equal to a segment's end falls to the next segment.
      if (s[0] <= x && x < s[1]) {
        return s;
      }
    }
    return null;
  }
}
