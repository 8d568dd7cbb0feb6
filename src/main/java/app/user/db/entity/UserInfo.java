/*
 * Immutable Room entity holding one user's gender, birthday and position name, keyed by uniqueId.
 * QueryUserInfoCallable builds it from a row, and the update callables change its columns one at a
 * time.
 */
package app.user.db.entity;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;



/**
 * SQLite table names ignore case, so the USER_INFO in the update SQL refers to this user_info
 * table.
 */
@Entity(tableName = "user_info")
public final class UserInfo {

    @PrimaryKey
    public final long uniqueId;
    public final int gender;
    public final long birthday;

    @NonNull
    public final String positionName;

    public UserInfo(long uniqueId, int gender, long birthday, String positionName) {
        this.uniqueId = uniqueId;
        this.gender = gender;
        this.birthday = birthday;
        this.positionName = positionName;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof UserInfo) && this.uniqueId == ((UserInfo) o).uniqueId && this.gender == ((UserInfo) o).gender && this.birthday == ((UserInfo) o).birthday && Objects.equals(positionName, ((UserInfo) o).positionName);
    }

    @Override
    public int hashCode() {
        // Example: uniqueId 1, gender 2, birthday 0 and a null positionName give 31, then 1023,
        // then 31713, plus 0 for the null name.
        int hashCode = Long.hashCode(this.uniqueId) * 31;

        int hashCode2 = (Integer.hashCode(this.gender) + hashCode) * 31;
        int hashCode3 = (Long.hashCode(this.birthday) + hashCode2) * 31;
        String str = this.positionName;
        return hashCode3 + (str != null ? (str).hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder("UserInfo(uniqueId=");
        StringBuilder append = p.append(this.uniqueId);
        append.append(", gender=");
        append.append(this.gender);
        append.append(", birthday=");
        append.append(this.birthday);
        append.append(", positionName=");
        return append.append(this.positionName).append(")").toString();
    }
}
