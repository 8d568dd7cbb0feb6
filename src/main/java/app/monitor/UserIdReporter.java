package app.monitor;

import kotlin.Unit;

import com.cyvofen.platform.api.model.User;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UserIdReporter implements FlowCollector<User> {
    @Override
    public Object emit(User value, Continuation<? super Unit> continuation) {
        User user = value;
        String id;
        if (user != null) {
            long uniqueId = user.getUniqueId();
            String valueOf = String.valueOf(new Long(uniqueId).longValue());
            if (valueOf == null) {
                valueOf = "unLogin";
            }
            id = valueOf;
        } else {
            id = "unLogin";
        }
        CrashReport.setUserId(id);
        return Unit.INSTANCE;
    }
}
