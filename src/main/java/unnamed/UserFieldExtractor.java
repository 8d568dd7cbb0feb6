/*
 * Maps a possibly null User to one display string chosen by kind: 0 gives the unique id as text, 1
 * and 3 give the name, and 2 and 4 give the avatar. A null user or a null field gives an empty
 * string, except for kind 0, which falls back to "0". Other kinds throw NullPointerException.
 */
package unnamed;

import androidx.arch.core.util.Function;

import com.cyvofen.platform.api.model.User;

public final class UserFieldExtractor implements Function<User, String> {
  public final int kind;

  public UserFieldExtractor(int kind) {
    this.kind = kind;
  }

  @Override
  public final String apply(User user) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        if (this.kind != 2) {
          if (this.kind != 3) {
            if (this.kind != 4)
              throw null; 
            if (user != null) {
              String avatar = user.getAvatar();
              if (avatar != null)
                return avatar; 
            } 
            return "";
          } 
          if (user != null) {
            String name = user.getName();
            if (name != null)
              return name; 
          } 
          return "";
        } 
        if (user != null) {
          String avatar = user.getAvatar();
          if (avatar != null)
            return avatar; 
        } 
        return "";
      } 
      if (user != null) {
        String name = user.getName();
        if (name != null)
          return name; 
      } 
      return "";
    } 
    if (user != null) {
      String uniqueId = String.valueOf(user.getUniqueId());
      if (uniqueId != null)
        return uniqueId; 
    } 
    return "0";
  }
}
