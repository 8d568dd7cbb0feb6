package unnamed;

import androidx.arch.core.util.Function;

import com.cyvofen.platform.api.model.User;

/**
 * Maps a User to a display string: kind 0 gives the unique id, 1 and 3 the name, 2 and 4 the
 * avatar.
 */
public final class UserFieldExtractor implements Function<User, String> {
  public final int kind;

  public UserFieldExtractor(int paramInt) {
    this.kind = paramInt;
  }

  @Override
  public final String apply(User paramObject) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        if (this.kind != 2) {
          if (this.kind != 3) {
            if (this.kind != 4)
              throw null; 
            User user = (User)paramObject;
            if (user != null) {
              String str = user.getAvatar();
              if (str != null)
                return str; 
            } 
            // A null user or a null field yields "" rather than null.
            return "";
          } 
          User user = (User)paramObject;
          if (user != null) {
            String str1 = user.getName();
            if (str1 != null)
              return str1; 
          } 
          return "";
        } 
        User user = (User)paramObject;
        if (user != null) {
          String str1 = user.getAvatar();
          if (str1 != null)
            return str1; 
        } 
        return "";
      } 
      User user = (User)paramObject;
      if (user != null) {
        String str5 = user.getName();
        if (str5 != null)
          return str5; 
      } 
      return "";
    } 
    User user = (User)paramObject;
    if (user != null) {
      // String.valueOf never returns null here, so "0" comes back only for a null user.
      String str3 = String.valueOf(user.getUniqueId());
      if (str3 != null)
        return str3; 
    } 
    return "0";
  }
}
