/*
 * An immutable value object for one stats record: its group, event, params map, time, id and
 * userId. The constructor stores each argument as given, with no null checks or copying. equals
 * and hashCode both cover all six fields, so two instances match only when every field matches.
 * The params maps are compared by Map equality, which means by content.
 */
package app.cache;

import java.util.Objects;

import java.util.Map;

public final class StatsItem {
    public final String group;
    public final String event;
    public final Map<String, String> params;
    public final long time;
    public final long id;
    public final long userId;

    public StatsItem(String group, String event, Map<String, String> params, long time, long id, long userId) {
        this.group = group;
        this.event = event;
        this.params = params;
        this.time = time;
        this.id = id;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StatsItem) {
                StatsItem other = (StatsItem) o;
                if (Objects.equals(group, other.group) && Objects.equals(event, other.event)
                        && Objects.equals(params, other.params) && time == other.time && id == other.id
                        && userId == other.userId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash and multiplies by 31 in int arithmetic that wraps on
        // overflow. Null strings and a null map count as 0. For example, with time 1 and every
        // other field null or 0: the result stays 0 through params, time gives (1+0)*31 = 31, id
        // gives (0+31)*31 = 961, and userId adds 0, so the hash is 961.
        int result = (group != null ? group.hashCode() : 0) * 31;
        result = (result + (event != null ? event.hashCode() : 0)) * 31;
        result = (result + (params != null ? params.hashCode() : 0)) * 31;
        result = (Long.hashCode(time) + result) * 31;
        result = (Long.hashCode(id) + result) * 31;
        return Long.hashCode(userId) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("StatsItem(group=").append(group).append(", event=").append(event)
                .append(", params=").append(params).append(", time=").append(time).append(", id=").append(id)
                .append(", userId=").append(userId).append(")").toString();
    }
}
