/*
 * Holds each Koin module body as a lambda with a Module receiver, for a holder to hand to Koin's
 * module builder. Running a body only registers definitions; nothing is built until something is
 * resolved. single keeps one shared instance per Koin, factory builds a new one on each get, and
 * viewModel hands its instance to the asking owner's ViewModelStore. A definition inside a named
 * scope block resolves only from an open scope with that qualifier.
 */
package unnamed

import app.account.session.SessionTokenProviderDefinition
import app.account.session.SessionTokenProvider
import app.account.session.SessionUserIdProviderDefinition
import app.auth.module.StatsRepositoryFactory
import app.auth.module.StatsDatabaseAccessorModule
import app.auth.module.StatsDatabaseModule
import app.auth.module.StatsServiceFactory
import app.stats.api.module.StatsApiProvider
import app.account.session.AuthServiceProvider
import app.account.session.AvatarApiProvider
import app.account.session.UserApiProvider
import app.account.session.AuthRepositoryProvider
import app.account.session.UserManagerProvider
import app.account.session.UserProfileApiProvider
import app.account.session.UserRepositoryProvider
import app.auth.store.CityDao
import app.auth.store.UserInfoDao
import app.di.UserInfoDaoFactory
import app.di.AppDatabaseProvider
import app.di.CityDaoFactory
import app.config.NavigatorFactory
import app.di.RouterProvider
import app.executor.ExecutorFactory
import app.executor.ExecutorServiceFactory
import app.executor.ScheduledExecutorServiceFactory
import app.domain.DomainServiceFactory
import app.kv.KvStore
import app.login.viewmodel.AccountVMFactory
import app.login.viewmodel.GradeVMFactory
import app.login.viewmodel.LoginViewModelFactory
import app.login.viewmodel.GradeModelUtilFactory
import app.login.viewmodel.RequestLoginVMFactory
import app.protocol.ProtocolStatusFactory
import com.cyvofen.magicacademy.db.AppDatabase
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.IDomainService
import com.cyvofen.platform.api.IProtocol
import com.cyvofen.platform.api.UserManager
import app.init.GsonFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import grade.model.GradeModelUtil
import app.personal.init.AvatarVMFactory
import app.personal.init.CityChooserViewModelFactory
import app.personal.init.PersonalInfoVMFactory
import app.personal.init.PositionApiFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import app.home.init.HomeVMFactory
import app.home.init.MineModelFactory

/**
 * The bodies of the Koin modules that the module holders (KoinModules, ProtocolModule, ...) build,
 * filled from the definition lambdas in the tree.
 */
object AppModules {
    @JvmField
    val databaseModule: Module.() -> Unit = {
        single<AppDatabase>(definition = AppDatabaseProvider)
        single { UserInfoDaoFactory(this, it) as UserInfoDao }
        single { CityDaoFactory(this, it) as CityDao }
    }

    @JvmField
    val sessionModule: Module.() -> Unit = {
        single<SessionTokenProvider> { SessionTokenProviderDefinition(this, it) as SessionTokenProvider }
        single(definition = SessionUserIdProviderDefinition)
        // the logged user's database, its DAO and key-value stores, in the scope AuthServiceImpl opens
        scope(named("scope_logged_in_name")) {
            // These calls add their definitions to this scope block, so they resolve only from a
            // scope opened with this qualifier and are dropped when that scope closes.
            KoinModuleDefinition.USER_DATA(this)
            KoinModuleDefinition.KV_STORE(this)
        }
    }

    /**
     * The default KvStore is one shared instance. The one under the qualifier "custom" is a
     * factory, so each get with that qualifier builds a new store.
     */
    @JvmField
    val baseServicesModule: Module.() -> Unit = {
        single(definition = KvStoreProvider.DEFAULT)
        factory(named("custom"), definition = KvStoreProvider.NAMED)
    }

    @JvmField
    val gsonModule: Module.() -> Unit = {
        single<Gson>(definition = GsonFactory)
    }

    /**
     * Each executor is bound under exactly one interface type. get<Executor>() therefore returns
     * ExecutorFactory's instance, not the ScheduledExecutorService, which is not also bound as
     * Executor.
     */
    @JvmField
    val executorModule: Module.() -> Unit = {
        single<ScheduledExecutorService>(definition = ScheduledExecutorServiceFactory.instance)
        single<ExecutorService>(definition = ExecutorServiceFactory.instance)
        single<Executor>(definition = ExecutorFactory.instance)
    }

    /**
     * ARouter is registered as a single, so every injection gets the same router.
     */
    @JvmField
    val navigationModule: Module.() -> Unit = {
        // a Navigator for each web page: its resultFlow carries that page's activity results
        factory(definition = NavigatorFactory.instance)
        single<ARouter>(definition = RouterProvider)
    }

    @JvmField
    val protocolModule: Module.() -> Unit = {
        single<IProtocol>(definition = ProtocolStatusFactory)
    }

    /**
     * One shared IDomainService. NetworkModules reads getDomain from it for each domain's Retrofit
     * base URL, so it must be registered wherever that network body is loaded.
     */
    @JvmField
    val domainServiceModule: Module.() -> Unit = {
        single<IDomainService>(definition = DomainServiceFactory)
    }

    /**
     * Both singles are bound under whatever type their provider returns, so a get must ask for
     * that exact type.
     */
    @JvmField
    val userRepositoryModule: Module.() -> Unit = {
        single(definition = UserRepositoryProvider)
        // AuthRepository: the repository AuthServiceImpl signs in with
        single(definition = AuthRepositoryProvider)
    }

    /**
     * AuthService and UserManager are bound under their interface types, so get<AuthService>() and
     * get<UserManager>() resolve here. The two API providers are bound under their own return
     * types.
     */
    @JvmField
    val userModule: Module.() -> Unit = {
        single(definition = UserApiProvider)
        single(definition = UserProfileApiProvider)
        single<AuthService>(definition = AuthServiceProvider)
        single<UserManager>(definition = UserManagerProvider)
    }

    @JvmField
    val avatarModule: Module.() -> Unit = {
        single(definition = AvatarApiProvider)
    }

    /**
     * An empty body: a module filled from it registers nothing.
     */
    @JvmField
    val courseModule: Module.() -> Unit = {}

    @JvmField
    val statsModule: Module.() -> Unit = {
        StatsServiceFactory()
        StatsDatabaseModule()
        StatsDatabaseAccessorModule()
        StatsRepositoryFactory()
    }

    @JvmField
    val systemModule: Module.() -> Unit = {
        StatsApiProvider()
    }

    /**
     * viewModel definitions put their instances in the owner's ViewModelStore, so a page keeps the
     * same view model across configuration changes.
     */
    @JvmField
    val homeModule: Module.() -> Unit = {
        viewModel(definition = HomeVMFactory)
        viewModel(definition = MineModelFactory)
    }

    @JvmField
    val loginModule: Module.() -> Unit = {
        viewModel(definition = LoginViewModelFactory)
        viewModel(definition = AccountVMFactory)
        viewModel(definition = RequestLoginVMFactory)
    }

    /**
     * GradeModelUtil is a factory, so each get builds a new one. Its loadGrades returns a cold
     * flow that reads the grades only when collected.
     */
    @JvmField
    val gradeModule: Module.() -> Unit = {
        viewModel(definition = GradeVMFactory)
        factory<GradeModelUtil>(definition = GradeModelUtilFactory)
    }

    /**
     * Same as the other viewModel bodies: each owner gets and keeps its own instance.
     */
    @JvmField
    val personalModule: Module.() -> Unit = {
        // the personal pages' view models
        viewModel(definition = PersonalInfoVMFactory)
        viewModel(definition = AvatarVMFactory)
        viewModel(definition = CityChooserViewModelFactory)
    }

    /**
     * A single, so every caller shares one position API instance.
     */
    @JvmField
    val personalDataModule: Module.() -> Unit = {
        // the position list API
        single(definition = PositionApiFactory)
    }
}
