package app.login;

import app.bootstrap.log.Logger;

import com.cyvofen.platform.base.login.QQAuthHelper;

/**
 * Forwards every QQ SDK log record to the app Logger under the "QQAuthHelper" tag.
 */
public class QQAuthLogger extends e1.p.b.m.b {

    public QQAuthLogger(QQAuthHelper helper) {
        super(60, true, e1.p.b.m.i.a);

        final String prefix = e1.p.b.m.e.a_4;


    }

    @Override
    public void b(int priority, Thread currentThread, long logTimeInMillis, String tag, String message, Throwable t) {
        // The fields at info level, then t, when there is one, as an error entry.
        Logger.info("QQAuthHelper", "[%d, %d, %d, %s, %s]", priority, currentThread.getId(), logTimeInMillis, tag,message);
        if (t != null) {
            Logger.errorWithStack("QQAuthHelper", "", t);
        }
    }
}
