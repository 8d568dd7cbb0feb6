/*
 * Orders values by a key that the kind chooses: 0 is LaunchTask priority ascending, 1 is StatsInfo
 * time newest first, 2 is StatsInfo time oldest first, 3 is Method names, 4 is KParameter names,
 * and 5 is Constructors by parameter count, most first. Kotlin's compareValues does each
 * comparison, so a null key sorts before any non-null one. Other kinds throw NullPointerException.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Comparator;

import app.stats.db.StatsInfo;
import app.launch.LaunchTask;
import kotlin.reflect.KParameter;

import static kotlin.comparisons.ComparisonsKt.compareValues;

public final class MultiKeyComparator<T> implements Comparator<T> {
  public final int kind;

  public MultiKeyComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(T first, T second) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        if (this.kind != 2) {
          if (this.kind != 3) {
            if (this.kind != 4) {
              if (this.kind != 5)
                throw null; 
              // The arguments are swapped for descending order: one- and three-parameter
              // constructors give compareValues(3, 1), which is positive, so the three-parameter
              // one comes first.
              return compareValues(((Constructor)second).getParameterTypes().length, ((Constructor)first).getParameterTypes().length);
            } 
            return compareValues(((KParameter)first).getName(), ((KParameter)second).getName());
          } 
          return compareValues(((Method)first).getName(), ((Method)second).getName());
        } 
        return compareValues(((StatsInfo)first).time, ((StatsInfo)second).time);
      } 
      return compareValues(((StatsInfo)second).time, ((StatsInfo)first).time);
    } 
    return compareValues(((LaunchTask)first).priority(), ((LaunchTask)second).priority());
  }
}
