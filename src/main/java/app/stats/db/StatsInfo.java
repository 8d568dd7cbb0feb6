package app.stats.db;

import java.util.Objects;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Map;

@Entity(tableName = "stats_collections")
public final class StatsInfo {
    public final String group;
    public final String event;
    public final Map<String, String> params;
    public final long time;
    public final long userId;
    public final boolean pending;
    /**
     * With autoGenerate set, an id of 0 is written as NULL by the insert SQL, and SQLite assigns
     * the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public final long id;

    public StatsInfo(String group, String event, Map<String, String> params, long time, long userId, boolean pending,
            long id) {
        this.group = group;
        this.event = event;
        this.params = params;
        this.time = time;
        this.userId = userId;
        this.pending = pending;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StatsInfo) {
                StatsInfo other = (StatsInfo) o;
                if (Objects.equals(group, other.group) && Objects.equals(event, other.event)
                        && Objects.equals(params, other.params) && time == other.time && userId == other.userId
                        && pending == other.pending && id == other.id) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash and multiplies by 31, wrapping on int overflow. For
        // example, with every field null or 0 except pending true: the result stays 0 through
        // userId, becomes (0+1)*31 = 31 at pending, and the id adds 0, giving 31.
        int result = (group != null ? group.hashCode() : 0) * 31;
        result = (result + (event != null ? event.hashCode() : 0)) * 31;
        result = (result + (params != null ? params.hashCode() : 0)) * 31;
        result = (Long.hashCode(time) + result) * 31;
        result = (Long.hashCode(userId) + result) * 31;
        int pendingHash = pending ? 1 : 0;
        result = (result + pendingHash) * 31;
        return Long.hashCode(id) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("StatsInfo(group=").append(group).append(", event=").append(event)
                .append(", params=").append(params).append(", time=").append(time).append(", userId=").append(userId)
                .append(", pending=").append(pending).append(", id=").append(id).append(")").toString();
    }
}
