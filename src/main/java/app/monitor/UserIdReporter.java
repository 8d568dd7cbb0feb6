/*
 * Collects a flow of users and tags crash reports with each user's unique id, or with "unLogin"
 * when a null user is emitted.
 */
package app.monitor;

import kotlin.Unit;

import com.cyvofen.platform.api.model.User;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UserIdReporter implements FlowCollector<User> {
    @Override
    public Object emit(User user, Continuation<? super Unit> continuation) {
        String id;
        if (user != null) {
            String uniqueId = String.valueOf(user.getUniqueId());
            if (uniqueId == null) {
                uniqueId = "unLogin";
            }
            id = uniqueId;
        } else {
            id = "unLogin";
        }
        CrashReport.setUserId(id);
        // Returns Unit at once, so the collector never suspends.
        return Unit.INSTANCE;
    }
}
