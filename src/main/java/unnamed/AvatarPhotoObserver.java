/*
 * Reacts to a Uri emitted for the avatar settings screen, and its kind decides what happens. Kind
 * 0 opens a uCrop crop of the picked image, and kind 1 launches a camera capture that writes into
 * the given Uri. Any other kind throws NullPointerException when a value arrives, and a target
 * that is not an AvatarSettingActivity fails the cast.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.personal.avatar.AvatarSettingActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

public final class AvatarPhotoObserver implements Observer {
  public final int kind;

  public final Object target;

  public AvatarPhotoObserver(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    if (this.kind != 0) {
      if (this.kind != 1)
        throw null; 
      Uri uri = (Uri)value;
      AvatarSettingActivity activity = (AvatarSettingActivity)this.target;
      Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
      intent.putExtra("output", uri);
      // Each activity that can handle the capture intent gets URI permission first, because
      // whichever camera app the user picks writes the photo into this Uri.
      List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      for (ResolveInfo resolveInfo : list)
        activity.grantUriPermission(resolveInfo.activityInfo.packageName, uri, 3); 
      activity.startActivityForResult(intent, 12);
      return;
    } 
    Uri uri = (Uri)value;
    AvatarSettingActivity activity = (AvatarSettingActivity)this.target;
    // Every crop targets the same cache.png in the app cache directory, forced to a 1:1 aspect and
    // capped at 640 by 640 pixels.
    UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(activity.getCacheDir(), "cache.png")));
    uCrop.withAspectRatio(1.0F, 1.0F);
    uCrop.withMaxResultSize(640, 640);
    UCrop.Options options = new UCrop.Options();
    options.setCompressionFormat(Bitmap.CompressFormat.PNG);
    options.setCompressionQuality(50);
    uCrop.withOptions(options);
    uCrop.start(activity);
  }
}
