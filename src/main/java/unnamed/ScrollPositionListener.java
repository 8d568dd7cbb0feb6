/*
 * Keeps the left, center and right selections of a WheelDialog in step with its three wheel
 * pickers, with kinds 0, 1 and 2 standing for the left, center and right wheel. Each selection
 * stores the new position in the matching field, logs all three values under WheelDialog.TAG, then
 * calls notifyWheel with the wheel index and the position. Other kinds throw NullPointerException.
 */
package unnamed;

import com.aigestudio.wheelpicker.WheelPicker;

import app.bootstrap.log.Logger;
import app.core.platform.ui.dialog.WheelDialog;

public final class ScrollPositionListener implements WheelPicker.OnItemSelectedListener {
  public final int kind;

  public final Object host;

  public ScrollPositionListener(int kind, Object host) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final void onItemSelected(WheelPicker picker, Object item, int position) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        if (this.kind != 2)
          throw null; 
        ((WheelDialog)this.host).right = position;
        // The field is assigned before the message is built, so the log shows the updated triple:
        // with left 2, center 4 and right changing from 1 to 7, it reads "right: 7 -> [2, 4, 7]".
        String tag = WheelDialog.TAG;
        StringBuilder message = new StringBuilder();
        message.append("right: ");
        message.append(position);
        message.append(" -> [");
        message.append(((WheelDialog)this.host).left);
        message.append(", ");
        message.append(((WheelDialog)this.host).center);
        message.append(", ");
        message.append(((WheelDialog)this.host).right);
        message.append("]");
        Logger.debug(tag, message.toString());
        ((WheelDialog)this.host).notifyWheel(2, position);
        return;
      } 
      ((WheelDialog)this.host).center = position;
      // The center field is already updated before notifyWheel runs, so any read of center inside
      // that call sees the new value.
      String tag = WheelDialog.TAG;
      StringBuilder message = new StringBuilder();
      message.append("center: ");
      message.append(position);
      message.append(" -> [");
      message.append(((WheelDialog)this.host).left);
      message.append(", ");
      message.append(((WheelDialog)this.host).center);
      message.append(", ");
      message.append(((WheelDialog)this.host).right);
      message.append("]");
      Logger.debug(tag, message.toString());
      ((WheelDialog)this.host).notifyWheel(1, position);
      return;
    } 
    ((WheelDialog)this.host).left = position;
    String tag = WheelDialog.TAG;
    StringBuilder message = new StringBuilder();
    message.append("left: ");
    message.append(position);
    message.append(" -> [");
    message.append(((WheelDialog)this.host).left);
    message.append(", ");
    message.append(((WheelDialog)this.host).center);
    message.append(", ");
    message.append(((WheelDialog)this.host).right);
    message.append("]");
    Logger.debug(tag, message.toString());
    ((WheelDialog)this.host).notifyWheel(0, position);
  }
}
