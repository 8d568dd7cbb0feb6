/*
 * Supplies a MineFragment's lifecycle as a LifecycleOwner, and kinds 0 through 3 all return the
 * same target fragment's lifecycle, so instances differ only in their kind value. Any other kind
 * throws NullPointerException from getLifecycle, and a target that is not a MineFragment fails the
 * cast.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cyvofen.magicacademy.home.ui.mine.MineFragment;

public final class MineLifecycleOwner implements LifecycleOwner {
  public final int kind;

  public final Object target;

  public MineLifecycleOwner(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Lifecycle getLifecycle() {
    if (this.kind != 0) {
      if (this.kind != 1) {
        if (this.kind != 2) {
          if (this.kind != 3)
            throw null; 
          return ((MineFragment)this.target).getLifecycle();
        } 
        return ((MineFragment)this.target).getLifecycle();
      } 
      return ((MineFragment)this.target).getLifecycle();
    } 
    return ((MineFragment)this.target).getLifecycle();
  }
}
