package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.launcher._ARouter;
import com.cyvofen.core.picparser.ParserType;
import com.squareup.picasso.Dispatcher;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoExecutorService;
import com.squareup.picasso.Stats;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;
import com.tencent.mmkv.MMKV;

import app.bootstrap.lifecycle.PackageUtils;
import app.bootstrap.log.Logger;
import app.bootstrap.net.NetworkQueue;
import app.image.ImageLoader;
import app.kv.MmkvErrorHandler;
import app.kv.MmkvLogHandler;
import app.launch.LaunchTask;
import app.monitor.ActivityLifecycleTracker;

import common.util.AppUtils;

import java.io.File;
import java.lang.ref.WeakReference;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.ScopeDefinition;

/**
 * Application level initialization: logging, routing, dependency injection, network,
 * image loading and key-value storage, each step timed and logged.
 */
public final class AppInitializer implements LaunchTask {

  @Override
  public void initialize(Application application) {
    f1.r.g companion;
    companion = f1.r.g.b;
    // getExternalFilesDir returns null when external storage is unavailable. In that case logs go
    // to files/log in internal storage.
    File logPath = application.getExternalFilesDir("log");
    if (logPath == null) {
      logPath = new File(application.getFilesDir(), "log");
    }
    String logDir = logPath.getPath();
    String storagePath = application.getFilesDir().getAbsolutePath() + File.separator + "log";
    Logger.logDir = logDir;
    // The cache directory is always internal files/log. Log files go under logDir/xlog. Logging is
    // opened first so that every later step can log.
    Xlog.open(true, 0, 0, storagePath, logDir + File.separator + "xlog", "BCZ", "");
    Xlog.setConsoleLogOpen(true);
    Log.setLogImp(new Xlog());
    companion = f1.r.g.b;
    f1.r.a spanA;
    spanA = companion.a();
    // router initialization, done only once
    if (!ARouter.hasInit) {
      ARouter.logger = _ARouter.logger;
      _ARouter.logger.info("ARouter::", "ARouter init start.");
      synchronized (_ARouter.class) {
        _ARouter.mContext = application;
        // The logistics center is initialized under the _ARouter lock, before hasInit is set and
        // before any navigation.
        AppUtils.initLogisticsCenter(application, _ARouter.executor);
        _ARouter.logger.info("ARouter::", "ARouter init success!");
        _ARouter.hasInit = true;
        _ARouter.mHandler = new Handler(Looper.getMainLooper());
      }
      // hasInit must be true before the next check. Otherwise the interceptor service is never
      // looked up.
      ARouter.hasInit = true;
      if (ARouter.hasInit) {
        _ARouter.interceptorService = (InterceptorService) ARouter.getInstance()
            .build("/arouter/service/interceptor").navigation();
      }
      _ARouter.logger.info("ARouter::", "ARouter init over.");
    }
    double aroutInterval = spanA.a();
    Logger.info("GlobalIDependency", "AROUT " + f1.r.c.b(aroutInterval));

    companion = f1.r.g.b;
    f1.r.a spanB;
    spanB = companion.a();
    String channel = AppUtils.getChannel(application);
    // The five %s placeholders match the five arguments in order, so keep them aligned.
    Logger.info("BaseLog", "app init (channel, processId, version, model, manufacturer) (%s, %s, %s, %s, %s)",
        channel, android.os.Process.myPid(), PackageUtils.getVersionName(application), Build.MODEL,
        Build.MANUFACTURER);

    application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

    double baseInterval =  spanB.a();
    Logger.info("GlobalIDependency", "appBase " + f1.r.c.b(baseInterval));


    companion = f1.r.g.b;
    f1.r.a spanC;
    spanC = companion.a();
    KoinAndroidSetup appDeclaration = new KoinAndroidSetup(application);
    GlobalContext koinContext = GlobalContext.INSTANCE;
    // start Koin: create the root scope, register the application globally, then apply the declaration
    synchronized (koinContext) {
      KoinApplication koinApplication = new KoinApplication(null);
      ScopeRegistry scopeRegistry = koinApplication.koin._scopeRegistry;
      if (scopeRegistry._rootScopeDefinition != null) {
        throw new IllegalStateException("Try to recreate Root scope definition");
      }
      StringQualifier rootQualifier = ScopeDefinition.ROOT_SCOPE_QUALIFIER;
      ScopeDefinition rootDefinition = new ScopeDefinition(rootQualifier, true);
      scopeRegistry._scopeDefinitions.put(rootQualifier.value, rootDefinition);
      scopeRegistry._rootScopeDefinition = rootDefinition;
      ScopeRegistry rootRegistry = koinApplication.koin._scopeRegistry;
      if (rootRegistry._rootScope != null) {
        throw new IllegalStateException("Try to recreate Root scope");
      }
      rootRegistry._rootScope = rootRegistry.createScope("-Root-", rootQualifier, null);
      if (GlobalContext._koin != null) {
        throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
      }
      // The Koin instance is published globally before the declaration runs and eager instances
      // are created, so both see it as the global Koin.
      GlobalContext._koin = koinApplication.koin;
      appDeclaration.invoke(koinApplication);
      koinApplication.createEagerInstances();
    }
    double koinInterval =  spanC.a();
    Logger.info("GlobalIDependency", "koin " + f1.r.c.b(koinInterval));

    companion = f1.r.g.b;
    f1.r.a spanD;
    spanD = companion.a();
    NetworkQueue.initQueue(application);
    double volleyInterval =  spanD.a();
    Logger.info("GlobalIDependency", "volley " + f1.r.c.b(volleyInterval));

    companion = f1.r.g.b;
    f1.r.a spanE;
    spanE = companion.a();
    // valueOf throws IllegalArgumentException if ParserType has no constant with this exact name.
    ParserType parserType = ParserType.valueOf("GLIDE");
    // Once initialized is set, later calls keep the first context and parser type.
    if (!ImageLoader.initialized) {
      ImageLoader.context = application;
      ImageLoader.parserType = parserType;
      // a Picasso singleton is only set up for the parser type with ordinal 1
      if (parserType.ordinal() == 1) {
        Context appContext = application.getApplicationContext();
        OkHttp3Downloader downloader = new OkHttp3Downloader(appContext);
        LruCache cache = new LruCache(appContext);
        PicassoExecutorService service = new PicassoExecutorService();
        Picasso.RequestTransformer transformer = Picasso.RequestTransformer.IDENTITY;
        Stats stats = new Stats(cache);
        Dispatcher dispatcher = new Dispatcher(appContext, service, Picasso.HANDLER, downloader, cache, stats);
        Picasso picasso = new Picasso(appContext, dispatcher, cache, null, transformer, null, stats, null, false,
            false);
        synchronized (Picasso.class) {
          // Assigning a second Picasso singleton throws, so this branch may run at most once per
          // process.
          if (Picasso.singleton != null) {
            throw new IllegalStateException("Singleton instance already exists.");
          }
          Picasso.singleton = picasso;
        }
      }
      ImageLoader.initialized = true;
    }
    double piccInterval =  spanE.a();
    Logger.info("GlobalIDependency", "PicParser " + f1.r.c.b(piccInterval));

    companion = f1.r.g.b;
    f1.r.a spanF;
    spanF = companion.a();

    String rootDir = application.getFilesDir().getAbsolutePath() + "/kv";

    // This must be set before MMKV.initialize, because MmkvErrorHandler reads this reference when
    // the native library is loaded.
    AppUtils.appContextRef = new WeakReference<>(application);
    MMKV.initialize(TextUtils.isEmpty(rootDir) ? application.getFilesDir().getAbsolutePath() + "/mmkv" : rootDir,
        new MmkvErrorHandler());
    MMKV.h(new MmkvLogHandler());

    double kvInterval =  spanF.a();
    Logger.info("GlobalIDependency", "BczKvMgr " + f1.r.c.b(kvInterval));

    companion = f1.r.g.b;
    double webviewInterval =  companion.a().a();
    Logger.info("GlobalIDependency", "setWebContentsDebuggingEnabled " + f1.r.c.b(webviewInterval));

  }

  @Override
  public void configure() {
    // The three Koin modules are passed as one array, in the order first, second, third.
    f1.o.a0.b.q2.l.g2.c.I0(f1.g.j.d(new Module[]{KoinModules.firstModule, KoinModules.secondModule,
        KoinModules.thirdModule}));
  }

  @Override
  public void prepare() {}

  @Override
  public void complete() {}

  @Override
  public int priority() {
    // Returns 0 as this task's priority.
    return 0;
  }
}
