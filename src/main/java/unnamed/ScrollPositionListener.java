package unnamed;

import com.aigestudio.wheelpicker.WheelPicker;

import app.bootstrap.log.Logger;
import app.core.platform.ui.dialog.WheelDialog;

/**
 * Kinds 0, 1 and 2 track the left, center and right wheel of a WheelDialog. Any other kind throws
 * NullPointerException.
 */
public final class ScrollPositionListener implements WheelPicker.OnItemSelectedListener {
  public final int kind;

  public final Object host;

  public ScrollPositionListener(int kind, Object host) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final void onItemSelected(WheelPicker picker, Object item, int position) {
    // Each branch stores the index before logging, so the log shows the new triple. For example,
    // center moving to 3 with left 1 and right 0 logs "center: 3 -> [1, 3, 0]". The first
    // notifyWheel argument equals the kind.
    if (this.kind != 0) {
      if (this.kind != 1) {
        if (this.kind != 2)
          throw null; 
        ((WheelDialog)this.host).right = position;
        String str1 = WheelDialog.TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("right: ");
        stringBuilder.append(position);
        stringBuilder.append(" -> [");
        stringBuilder.append(((WheelDialog)this.host).left);
        stringBuilder.append(", ");
        stringBuilder.append(((WheelDialog)this.host).center);
        stringBuilder.append(", ");
        stringBuilder.append(((WheelDialog)this.host).right);
        stringBuilder.append("]");
        Logger.debug(str1, stringBuilder.toString());
        ((WheelDialog)this.host).notifyWheel(2, position);
        return;
      } 
      ((WheelDialog)this.host).center = position;
      String str = WheelDialog.TAG;
      StringBuilder stringBuilder1 = new StringBuilder();
      stringBuilder1.append("center: ");
      stringBuilder1.append(position);
      stringBuilder1.append(" -> [");
      stringBuilder1.append(((WheelDialog)this.host).left);
      stringBuilder1.append(", ");
      stringBuilder1.append(((WheelDialog)this.host).center);
      stringBuilder1.append(", ");
      stringBuilder1.append(((WheelDialog)this.host).right);
      stringBuilder1.append("]");
      Logger.debug(str, stringBuilder1.toString());
      ((WheelDialog)this.host).notifyWheel(1, position);
      return;
    } 
    ((WheelDialog)this.host).left = position;
    String str2 = WheelDialog.TAG;
    StringBuilder stringBuilder2 = new StringBuilder();
    stringBuilder2.append("left: ");
    stringBuilder2.append(position);
    stringBuilder2.append(" -> [");
    stringBuilder2.append(((WheelDialog)this.host).left);
    stringBuilder2.append(", ");
    stringBuilder2.append(((WheelDialog)this.host).center);
    stringBuilder2.append(", ");
    stringBuilder2.append(((WheelDialog)this.host).right);
    stringBuilder2.append("]");
    Logger.debug(str2, stringBuilder2.toString());
    ((WheelDialog)this.host).notifyWheel(0, position);
  }
}
