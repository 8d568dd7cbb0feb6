package app.protocol;

import android.app.Application;

import app.launch.LaunchTask;

import f1.k.b.h;

/**
 * 协议基础模块
 */
public final class ProtocolIniter implements LaunchTask {
    @Override
    public void initialize(Application application) {
        h.e(application, "application");
    }

    @Override
    public void configure() {
        f1.o.a0.b.q2.l.g2.c.J0(ProtocolModule.module);
    }

    /**
     * Integer.MAX_VALUE is the largest int, so no other task can report a higher priority than
     * this one.
     */
    @Override
    public int priority() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void privateAgree() {

    }

    @Override
    public void launchDone() {

    }
}
