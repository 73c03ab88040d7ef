/*
 * Starts Koin with the app's modules, a test module that binds what the app shell would bind, and
 * `mrmUnaLegacyModule`. Some of those bindings are proxies that return null from every call. The
 * DAOs of two in-memory Room databases are then declared by reflection. Every registered
 * definition is then resolved in a scope of its own qualifier, and failures are reduced to their
 * root cause and filtered. The test passes only when the list of remaining failures is empty.
 */
package ru.x5.dalnetra.mrm_una.bridge

import android.content.Context
import android.provider.Settings
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.error.NoDefinitionFoundException
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.matomo.sdk.Tracker
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.app.bridge.MrmUnaBridgeAnalyticsConfiguration
import ru.x5.dalnetra.aura.app.bridge.MrmUnaBridgeConfiguration
import ru.x5.dalnetra.aura.app.di.networkModule as auraNetworkModule
import ru.x5.dalnetra.aura.app.di.startupModule
import ru.x5.dalnetra.aura.common.connectivity.connectivityModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.storeInfoStorageModule
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeKeycloakConfigProvider
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.mrm.analytics.MatomoAnalytics
import ru.x5.mrm.analytics.MatomoAnalyticsImpl
import ru.x5.mrm.analytics.sentryAnalyticsModule
import ru.x5.mrm.base.interactors.LogOutInteractor
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProviderImpl
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.store.StoreProviderPrefsImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.provider.user.UserProviderPrefsImpl
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.database.db.AppDatabaseLogs
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.db.DbTransactionImpl
import ru.x5.mrm.gk.gkModule
import ru.x5.mrm.network.networkModule
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.network.keycloak.core.KeycloakConfigProvider
import ru.x5.una.providers.environment.environmentProviderModule
import ru.x5.una.providers.loggerInterval.loggerIntervalProviderModule
import ru.x5.una.providers.storeInfo.storeInfoProviderModule
import ru.x5.una.providers.token.tokensProviderModule
import ru.x5.una.providers.userInfo.userInfoProviderModule
import ru.x5.una.providers.userPermission.getUserPermissionProviderModule
import ru.x5.una.provides.file.fileProviderModule

/**
 * The bridge's module as the app loads it (all but its router, which waits for the legacy activities): every
 * definition of the legacy MRM/Una modules that it loads resolves, given what the app's own modules give them (the
 * Keycloak config of the bridge's configuration, the app's tokens, the MRM database, user and store; as the app
 * shell binds them) and the router.
 */
@RunWith(RobolectricTestRunner::class)
class MrmUnaLegacyModulesTest {

    /**
     * Both in-memory databases are closed in `tearDown`, after Koin is stopped.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val logs = Room.inMemoryDatabaseBuilder(context, AppDatabaseLogs::class.java).build()

    @After
    fun tearDown() {
        stopKoin()
        database.close()
        logs.close()
    }

    /**
     * A dynamic proxy of interface `T` whose every method returns null. `T` must be an interface,
     * and calling a method that returns a primitive throws `NullPointerException`.
     */
    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @OptIn(KoinInternalApi::class)
    @Test
    fun `every definition of the legacy modules that the bridge loads resolves`() {
        ManifestProviders.install()
        // Gives device-id lookups a fixed non-empty value.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val app = module {
            single<KeycloakConfigProvider> {
                // The three `get()` calls are resolved from the graph when this single is first
                // requested.
                BridgeKeycloakConfigProvider(MrmUnaBridgeConfiguration(get(), MrmUnaBridgeAnalyticsConfiguration(get(), get())))
            }
            single<TokensStorage> { nothing() }
            single<AppRouter> { nothing() }
            single<LogOutInteractor> { nothing() }
            // Binds `AppDatabase` itself, which `DbTransactionImpl` and the DAO declarations below
            // share.
            single { database }
            single<DbTransaction> { DbTransactionImpl(database) }
            single<UserProvider> { UserProviderPrefsImpl(PreferencesDataStoreImpl(context, "user")) }
            single<StoreProvider> { StoreProviderPrefsImpl(PreferencesDataStoreImpl(context, "store")) }
            single<MatomoAnalytics> { MatomoAnalyticsImpl(Tracker()) }
            single<IconProvider> { IconProviderImpl(get()) }
            single<ShiftResourceProvider> { ShiftResourceProviderImpl(context, get()) }
        }
        startKoin {
            androidContext(context)
            modules(
                startupModule, auraNetworkModule, connectivityModule, storeInfoStorageModule, app,
                tokensProviderModule, gkModule, getUserPermissionProviderModule(), userInfoProviderModule,
                storeInfoProviderModule, loggerIntervalProviderModule, environmentProviderModule, sentryAnalyticsModule,
                fileProviderModule, networkModule, mrmUnaLegacyModule,
            )
        }
        // The Koin handle is used for `declare` and for reading the instance and scope registries,
        // which are internal API, hence the opt-in.
        val koin = KoinPlatform.getKoin()
        // the signed-in user's permissions, as the sign-in stores them
        koin.get<UserPermissionProvider>().setup(emptyList())
        // the MRM databases' DAOs, one for each of their getters (as the app shell's bridge configuration binds them)
        for (db in listOf(database, logs)) {
            // Every public no-argument method whose return type's simple name ends in `Dao` is
            // invoked. Its result is declared with that return type as a secondary type. For
            // example, a `portalDao()` getter returning `PortalDao` makes `get<PortalDao>()`
            // resolve.
            db.javaClass.methods.filter { it.parameterCount == 0 && it.returnType.simpleName.endsWith("Dao") }
                .forEach { koin.declare<Any>(it.invoke(db), secondaryTypes = listOf(it.returnType.kotlin)) }
        }

        // each definition in its scope (a screen's scope made for it): at the root every failure counts; in a screen's
        // scope a type that no scope or root gives (one that a linked scope gives is the screen's to link)
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // Qualified names of every type that any definition binds, primary or secondary, across
        // all scopes.
        val given = definitions.flatMap { listOf(it.primaryType) + it.secondaryTypes }.map { it.qualifiedName }.toSet()
        // Tells root definitions apart from scoped ones in the filter below.
        val root = koin.scopeRegistry.rootScope.scopeQualifier
        val failures = definitions.mapNotNull { definition ->
            val scope = koin.getOrCreateScope(definition.scopeQualifier.value, definition.scopeQualifier)
            // A failed resolution is unwrapped to its deepest cause, because Koin wraps the real
            // error in instance-creation exceptions.
            runCatching { scope.get<Any>(definition.primaryType, definition.qualifier) }.exceptionOrNull()
                ?.let { generateSequence(it) { e -> e.cause }.last() }
                ?.takeIf { definition.scopeQualifier == root || (it is NoDefinitionFoundException && it.message!!.substringAfter("'").substringBefore("'") !in given) }
                ?.let { e -> "${definition.primaryType.simpleName}: ${e.message?.substringBefore(". Check")}" }
        }.distinct()
        // Sorted, so a failing run shows a stable, readable difference.
        assertEquals(emptyList<String>(), failures.sorted())
    }
}
