package app.monitor;

import com.cyvofen.platform.api.model.User;
import com.tencent.bugly.crashreport.CrashReport;

import f1.f;
import f1.i.c;
import g1.a.q2.e;

public final class UserIdReporter implements e {
    @Override
    public Object emit(Object value, c continuation) {
        User user = (User) value;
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
        return f.a;
    }
}
