/*
 * Immutable Room entity for the basic_user_info table, keyed by uniqueId, holding account, name,
 * avatar, token, phone, log time, an embedded Role and two status ints. Its equals, hashCode and
 * toString give value semantics over all ten fields, and InsertBasicUserCallable stores instances
 * through the dao.
 */
package app.user.db.entity;

import java.util.Objects;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.cyvofen.platform.service.user.db.Role;



@Entity(tableName = "basic_user_info")
public final class BasicUserInfo {

    @PrimaryKey
    public final long uniqueId;

    public final int accountType;

    public final String name;

    public final String avatar;

    public final String accessToken;

    public final String phone;

    public final long logTime;

    @Embedded
    public final Role role;

    public final int loginStatus;

    public final int userType;


    /**
     * The arguments follow field order and are stored as given, with nothing checked or defaulted.
     */
    public BasicUserInfo(long uniqueId, int accountType, String name, String avatar, String accessToken, String phone, long logTime, Role role, int loginStatus, int userType) {
        this.uniqueId = uniqueId;
        this.accountType = accountType;
        this.name = name;
        this.avatar = avatar;
        this.accessToken = accessToken;
        this.phone = phone;
        this.logTime = logTime;
        this.role = role;
        this.loginStatus = loginStatus;
        this.userType = userType;
    }

    @Override
    public boolean equals(Object obj) {
        // An identity check comes first. The strings and role are compared with Objects.equals, so
        // two null values count as equal.
        return this == obj || (obj instanceof BasicUserInfo && this.uniqueId == ((BasicUserInfo) obj).uniqueId && this.accountType == ((BasicUserInfo) obj).accountType && Objects.equals(this.name, ((BasicUserInfo) obj).name) && Objects.equals(this.avatar, ((BasicUserInfo) obj).avatar) && Objects.equals(this.accessToken, ((BasicUserInfo) obj).accessToken) && Objects.equals(this.phone, ((BasicUserInfo) obj).phone) && this.logTime == ((BasicUserInfo) obj).logTime && Objects.equals(this.role, ((BasicUserInfo) obj).role) && this.loginStatus == ((BasicUserInfo) obj).loginStatus && this.userType == ((BasicUserInfo) obj).userType);
    }

    public int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, with null counting as 0.
        // Field order therefore matters: swapping the values of name and avatar generally changes
        // the hash.
        int hashCode = Long.hashCode(this.uniqueId) * 31;
        int accountTypeHash = (Integer.hashCode(this.accountType) + hashCode) * 31;
        String str = this.name;
        int hashCode2 = (accountTypeHash + (str != null ? (str).hashCode() : 0)) * 31;
        String str2 = this.avatar;
        int hashCode3 = (hashCode2 + (str2 != null ? (str2).hashCode() : 0)) * 31;
        String str3 = this.accessToken;
        int hashCode4 = (hashCode3 + (str3 != null ? (str3).hashCode() : 0)) * 31;
        String str4 = this.phone;
        int hashCode5 = (hashCode4 + (str4 != null ? (str4).hashCode() : 0)) * 31;
        // Long.valueOf(logTime).hashCode() equals Long.hashCode(logTime), so this step hashes the
        // same way as the uniqueId step.
        int hashCode6 = (Long.valueOf(this.logTime).hashCode() + hashCode5) * 31;
        Role role = this.role;
        int hashCode7 = (hashCode6 + (role != null ? role.hashCode() : 0)) * 31;

        int hashCode8 = (Integer.hashCode(this.loginStatus) + hashCode7) * 31;
        return Integer.hashCode(this.userType) + hashCode8;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order, with nulls printed as the text null.
        return new StringBuilder("BasicUserInfo(uniqueId=").append(this.uniqueId).append(", accountType=").append(this.accountType)
                .append(", name=").append(this.name).append(", avatar=").append(this.avatar).append(", accessToken=").append(this.accessToken)
                .append(", phone=").append(this.phone).append(", logTime=").append(this.logTime).append(", role=").append(this.role)
                .append(", loginStatus=").append(this.loginStatus).append(", userType=").append(this.userType).append(")").toString();
    }
}
