/*
 * Launch task that sets up Umeng analytics and Bugly crash reporting in two stages. initialize
 * only pre-initialises Umeng with the application's channel. configure loads the network, pay,
 * Gson and executor Koin modules. privateAgree finishes Umeng setup, builds the Bugly strategy,
 * starts crash reporting and launches a user observer coroutine. privateAgree takes its Context
 * and Application from the global Koin container, so Koin must be started and hold those
 * definitions by then.
 */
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

import common.util.AppUtils;

import java.util.Arrays;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

/**
 * Umeng analytics and Bugly crash report initialization
 */
public final class AnalyticsIniter implements LaunchTask, KoinComponent {
    @Override
    public void initialize(Application application) {
        // Pre-initialisation records only the key and channel. Full init comes later in
        // privateAgree.
        UMConfigure.preInit(application, "YOUR_UMENG_APPKEY", AppUtils.getChannel(application));
        Logger.info("UmengIniter", "Umeng preInited");
    }

    @Override
    public void configure() {
        // One call loads all four modules into the already started global Koin context.
        GlobalContextExtKt.loadKoinModules(Arrays.asList(NetworkModule.module, PayModule.module,
                GsonModule.module, ExecutorConfig.config));
    }

    @Override
    public void privateAgree() {
        // Resolves the channel the same way as initialize, but from the Koin-provided Context
        // instead of the Application argument.
        String channel = AppUtils.getChannel(getKoin().get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
        UMConfigure.init(getKoin().get(JvmClassMappingKt.getKotlinClass(Context.class), null, null),
                "YOUR_UMENG_APPKEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO makes Umeng collect page views by itself, without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Logger.info("UmengIniter", "Umeng inited");

        CrashIniter crashIniter = CrashIniter.INSTANCE;
        Context context = getKoin().get(JvmClassMappingKt.getKotlinClass(Application.class), null, null);
        // Application.getProcessName is a static method from API level 28.
        String processName = Application.getProcessName();
        String packageName = context.getPackageName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel("beta");
        // Joins the version name and code with an underscore. For example, name "1.2.0" and code
        // 12 give "1.2.0_12".
        strategy.setAppVersion(PackageUtils.getVersionName(context) + "_"
                + String.valueOf(PackageUtils.getVersionCode(context)));
        strategy.setAppPackageName(packageName);
        // 只在主进程上报
        strategy.setUploadProcess(processName == null || Objects.equals(processName, packageName));
        strategy.setCrashHandleCallback(new CrashCallback(context));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APPID", false, strategy);
        // Crash reports start with the user id "unLogin". CrashUserObserver then runs on
        // GlobalScope, which is not tied to any component's lifetime.
        CrashReport.setUserId("unLogin");
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CrashUserObserver());
    }

    @Override
    public Koin getKoin() {
        // GlobalContext.get throws IllegalStateException if Koin has not been started.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public int priority() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void launchDone() {

    }
}
