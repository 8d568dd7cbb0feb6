/*
 * Launch task whose only work is loading ProtocolModule into the global Koin container in
 * configure. The other three callbacks do nothing, and it reports the same maximum priority as
 * AnalyticsIniter.
 */
package app.protocol;

import org.koin.core.context.GlobalContextExtKt;

import android.app.Application;

import app.launch.LaunchTask;


/**
 * 协议基础模块
 */
public final class ProtocolIniter implements LaunchTask {
    @Override
    public void initialize(Application application) {
    }

    @Override
    public void configure() {
        GlobalContextExtKt.loadKoinModules(ProtocolModule.module);
    }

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
