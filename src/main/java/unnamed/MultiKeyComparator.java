package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Comparator;

import app.stats.db.StatsInfo;
import app.launch.LaunchTask;
import kotlin.reflect.KParameter;

import static kotlin.comparisons.ComparisonsKt.compareValues;

/**
 * The kind picks the sort key: 0 task priority, 1 and 2 stats time, 3 method name, 4 parameter
 * name, 5 constructor parameter count.
 */
public final class MultiKeyComparator<T> implements Comparator<T> {
  public final int kind;

  public MultiKeyComparator(int paramInt) {
    this.kind = paramInt;
  }

  @Override
  public final int compare(T paramT1, T paramT2) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        if (this.kind != 2) {
          if (this.kind != 3) {
            if (this.kind != 4) {
              if (this.kind != 5)
                throw null; 
              // Arguments go in second-first here and for kind 1, the opposite of kinds 0 and 2.
              // Other kinds throw NullPointerException.
              return compareValues(((Constructor)paramT2).getParameterTypes().length, ((Constructor)paramT1).getParameterTypes().length);
            } 
            return compareValues(((KParameter)paramT1).getName(), ((KParameter)paramT2).getName());
          } 
          Method method = (Method)paramT1;
          String name = method.getName();
          Method method1 = (Method)paramT2;
          return compareValues(name, method1.getName());
        } 
        return compareValues(((StatsInfo)paramT1).time, ((StatsInfo)paramT2).time);
      } 
      return compareValues(((StatsInfo)paramT2).time, ((StatsInfo)paramT1).time);
    } 
    return compareValues(((LaunchTask)paramT1).priority(), ((LaunchTask)paramT2).priority());
  }
}
