/*
 * Immutable Room entity for the cities table, keyed by positionCode, with value equality over its
 * five fields. The extra constructors let callers leave province and city empty instead of passing
 * them.
 */
package app.user.db.entity;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;



@Entity(tableName = "cities")
public final class CityInfo {

    @PrimaryKey
    public final int positionCode;

    @NonNull
    public final String name;

    @NonNull
    public final String displayName;
    @NonNull
    public final String province;
    @NonNull
    public final String city;

    public CityInfo(int positionCode, String name, String displayName, String province, String city) {
        this.positionCode = positionCode;
        this.name = name;
        this.displayName = displayName;
        this.province = province;
        this.city = city;
    }

    @Override
    public boolean equals(Object o) {
        // Unlike BasicUserInfo, there is no identity shortcut. A null or non-CityInfo argument
        // fails the instanceof test, so the method returns false.
        return (o instanceof CityInfo) && positionCode == ((CityInfo) o).positionCode && Objects.equals(name, ((CityInfo) o).name) && Objects.equals(displayName, ((CityInfo) o).displayName) && Objects.equals(province, ((CityInfo) o).province) && Objects.equals(city, ((CityInfo) o).city);
    }

    @Override
    public int hashCode() {
        // This is the same 31-multiplier chain as the other entities. Example: positionCode 1 with
        // all four strings empty gives 31, 961, 29791 and then 923521, since each empty string
        // adds 0.
        int hashCode = Integer.hashCode(positionCode) * 31;
        String str = name;
        int hashCode2 = (hashCode + (str != null ? (str).hashCode() : 0)) * 31;
        String str2 = displayName;
        int hashCode3 = (hashCode2 + (str2 != null ? (str2).hashCode() : 0)) * 31;
        String str3 = province;
        int hashCode4 = (hashCode3 + (str3 != null ? (str3).hashCode() : 0)) * 31;
        String str4 = city;
        return hashCode4 + (str4 != null ? (str4).hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder p = new StringBuilder("CityInfo(positionCode=");
        StringBuilder append = p.append(this.positionCode);
        append.append(", name=");
        append.append(this.name);
        append.append(", displayName=");
        append.append(this.displayName);
        append.append(", province=");
        append.append(this.province);
        append.append(", city=");
        return append.append(this.city).append(")").toString();
    }

    // mask bits 8 and 16 replace province and city with empty defaults
    public CityInfo(int positionCode, String name, String displayName, String province, String city, int mask) {
        // Example: mask 8 with province X and city Y stores an empty province and keeps Y, while
        // mask 0 keeps both.
        this(positionCode, name, displayName, (mask & 8) != 0 ? "" : province, (mask & 16) != 0 ? "" : city);
    }

    // a position from the server has no province or city: both stay empty
    public CityInfo(int positionCode, String name, String displayName) {
        // 24 is 8 plus 16, so the null province and city passed here are replaced before they
        // reach the five-argument constructor.
        this(positionCode, name, displayName, null, null, 24);
    }
}
