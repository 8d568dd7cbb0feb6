package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.cyvofen.core.picparser.ParserType;
import com.squareup.picasso.Picasso;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;
import com.tencent.mmkv.MMKV;

import app.bootstrap.crash.CrashReporter;
import app.bootstrap.lifecycle.PackageUtils;
import app.bootstrap.log.Logger;
import app.bootstrap.net.NetworkQueue;
import app.image.ImageLoader;
import app.kv.MmkvLibLoader;
import app.kv.MmkvLogHandler;
import app.launch.LaunchTask;
import app.bootstrap.lifecycle.ActivityTracker;

import common.util.AppUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

/**
 * Application level initialization: logging, routing, dependency injection, network,
 * image loading and key-value storage, each step timed and logged.
 */
public final class AppInitializer implements LaunchTask {

  @Override
  public void initialize(Application application) {
    // getExternalFilesDir returns null when external storage is unavailable. In that case logs go
    // to files/log in internal storage.
    File logPath = application.getExternalFilesDir("log");
    if (logPath == null) {
      logPath = new File(application.getFilesDir(), "log");
    }
    String logDir = logPath.getPath();
    String storagePath = application.getFilesDir().getAbsolutePath() + File.separator + "log";
    Logger.logDirectory = logDir;
    // The cache directory is always internal files/log. Log files go under logDir/xlog. Logging is
    // opened first so that every later step can log.
    Xlog.open(true, 0, 0, storagePath, logDir + File.separator + "xlog", "BCZ", "");
    Xlog.setConsoleLogOpen(true);
    Log.setLogImp(new Xlog());
    // fatal exceptions are logged and kept in crash.txt under the log directory
    Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(Thread.getDefaultUncaughtExceptionHandler()));
    long spanA = System.currentTimeMillis();
    // router initialization, done only once; the logistics center gets the generated routes first,
    // before any navigation.
    AppUtils.initLogisticsCenter(application, DefaultPoolExecutor.getInstance());
    ARouter.init(application);
    long aroutInterval = System.currentTimeMillis() - spanA;
    Logger.info("GlobalIDependency", "AROUT " + aroutInterval + "ms");

    long spanB = System.currentTimeMillis();
    String channel = AppUtils.getChannel(application);
    // The five %s placeholders match the five arguments in order, so keep them aligned.
    Logger.info("BaseLog", "app init (channel, processId, version, model, manufacturer) (%s, %s, %s, %s, %s)",
        channel, android.os.Process.myPid(), PackageUtils.getVersionName(application), Build.MODEL,
        Build.MANUFACTURER);

    application.registerActivityLifecycleCallbacks(new ActivityTracker().callbacks);

    long baseInterval = System.currentTimeMillis() - spanB;
    Logger.info("GlobalIDependency", "appBase " + baseInterval + "ms");


    long spanC = System.currentTimeMillis();
    // start Koin with the declaration: Android logger, application context, then the app's logger
    GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, new KoinAndroidSetup(application));
    long koinInterval = System.currentTimeMillis() - spanC;
    Logger.info("GlobalIDependency", "koin " + koinInterval + "ms");

    long spanD = System.currentTimeMillis();
    NetworkQueue.initQueue(application);
    long volleyInterval = System.currentTimeMillis() - spanD;
    Logger.info("GlobalIDependency", "volley " + volleyInterval + "ms");

    long spanE = System.currentTimeMillis();
    // valueOf throws IllegalArgumentException if ParserType has no constant with this exact name.
    ParserType parserType = ParserType.valueOf("GLIDE");
    // Once initialized is set, later calls keep the first context and parser type.
    if (!ImageLoader.initialized) {
      ImageLoader.application = application;
      ImageLoader.parserType = parserType;
      // a Picasso singleton is only set up for the PICASSO parser type
      if (parserType == ParserType.PICASSO) {
        // Assigning a second Picasso singleton throws, so this branch may run at most once per
        // process.
        Picasso.setSingletonInstance(new Picasso.Builder(application.getApplicationContext()).build());
      }
      ImageLoader.initialized = true;
    }
    long piccInterval = System.currentTimeMillis() - spanE;
    Logger.info("GlobalIDependency", "PicParser " + piccInterval + "ms");

    long spanF = System.currentTimeMillis();

    String rootDir = application.getFilesDir().getAbsolutePath() + "/kv";

    // This must be set before MMKV.initialize, because MmkvLibLoader reads this reference when
    // the native library is loaded.
    AppUtils.appContextRef = new WeakReference<>(application);
    MMKV.initialize(TextUtils.isEmpty(rootDir) ? application.getFilesDir().getAbsolutePath() + "/mmkv" : rootDir,
        new MmkvLibLoader());
    MMKV.registerHandler(new MmkvLogHandler());

    long kvInterval = System.currentTimeMillis() - spanF;
    Logger.info("GlobalIDependency", "BczKvMgr " + kvInterval + "ms");

    long webviewInterval = 0;
    Logger.info("GlobalIDependency", "setWebContentsDebuggingEnabled " + webviewInterval + "ms");

  }

  @Override
  public void configure() {
    // The three Koin modules are passed as one array, in the order database, session, base services.
    GlobalContextExtKt.loadKoinModules(Arrays.asList(KoinModules.databaseModule, KoinModules.sessionModule,
        KoinModules.baseServicesModule));
  }

  @Override
  public void privateAgree() {}

  @Override
  public void launchDone() {}

  @Override
  public int priority() {
    // Returns 0 as this task's priority.
    return 0;
  }
}
