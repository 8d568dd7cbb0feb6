package app.init;

import android.app.Application;
import android.content.Context;

import app.bootstrap.lifecycle.PackageUtils;
import app.bootstrap.log.Logger;
import app.executor.ExecutorConfig;
import app.launch.LaunchTask;
import app.monitor.CrashCallback;
import app.monitor.CrashUserObserver;
import app.network.NetworkModule;
import app.pay.PayModule;

import com.cyvofen.platform.base.monitor.CrashIniter;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import d1.a.a.b.l;

import f1.g.j;
import f1.k.b.h;

import g1.a.c1;

/**
 * Umeng analytics and Bugly crash report initialization
 */
public final class AnalyticsIniter implements LaunchTask, j1.a.c.d.a {
    @Override
    public void initialize(Application application) {
        // Only preInit runs here; UMConfigure.init is deferred to privateAgree.
        UMConfigure.preInit(application, "YOUR_UMENG_APPKEY", l.g0(application));
        Logger.info("UmengIniter", "Umeng preInited");
    }

    @Override
    public void configure() {
        f1.o.a0.b.q2.l.g2.c.I0(j.d(new j1.a.c.i.a[]{NetworkModule.module, PayModule.module,
                AnalyticsModule.module, ExecutorConfig.module}));
    }

    @Override
    public void privateAgree() {
        String channel =  l.g0((Context) f1.o.a0.b.q2.l.g2.c.k0().a.c().c(f1.k.b.k.a(Context.class), null, null));
        UMConfigure.init((Context) f1.o.a0.b.q2.l.g2.c.k0().a.c().c(f1.k.b.k.a(Context.class), null, null),
                "YOUR_UMENG_APPKEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Logger.info("UmengIniter", "Umeng inited");

        CrashIniter crashIniter = CrashIniter.instance;
        Context context = (Context) f1.o.a0.b.q2.l.g2.c.k0().a.c().c(f1.k.b.k.a(Application.class), null, null);
        String processName = l.y0();
        String packageName = context.getPackageName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // The crash channel is fixed to "beta", not the channel read for Umeng above.
        strategy.setAppChannel("beta");
        // Version is reported as name_code, for example 1.2.0_120.
        strategy.setAppVersion(PackageUtils.getVersionName(context) + "_"
                + String.valueOf(PackageUtils.getVersionCode(context)));
        strategy.setAppPackageName(packageName);
        // 只在主进程上报
        strategy.setUploadProcess(processName == null || h.a(processName, packageName));
        strategy.setCrashHandleCallback(new CrashCallback(context));
        // The third argument false turns off Bugly debug mode.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APPID", false, strategy);
        // Every crash is tagged unLogin until another user id is set.
        CrashReport.setUserId("unLogin");
        f1.o.a0.b.q2.l.g2.c.F0(c1.a, null, null, new CrashUserObserver(null), 3, null);
    }

    @Override
    public j1.a.c.a f() {
        return f1.o.a0.b.q2.l.g2.c.k0();
    }

    @Override
    public int priority() {
        // Largest int, so no other task can report a higher priority.
        return Integer.MAX_VALUE;
    }

    @Override
    public void launchDone() {

    }
}
