/*
 * Exposes a CityChooserActivity's lifecycle as a LifecycleOwner, and kinds 0 and 1 both return the
 * target activity's lifecycle. Any other kind throws NullPointerException when the lifecycle is
 * requested, and a target of another type fails the cast.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cyvofen.magicacademy.personal.position.CityChooserActivity;

public final class CityChooserLifecycleOwner implements LifecycleOwner {
  public final int kind;

  public final Object target;

  public CityChooserLifecycleOwner(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Lifecycle getLifecycle() {
    if (this.kind != 0) {
      if (this.kind != 1)
        throw null; 
      return ((CityChooserActivity)this.target).getLifecycle();
    } 
    return ((CityChooserActivity)this.target).getLifecycle();
  }
}
