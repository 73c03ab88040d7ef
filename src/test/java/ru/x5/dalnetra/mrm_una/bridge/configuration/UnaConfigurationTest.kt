/*
 * Starts a Koin graph while the test instance is created and stops it in `close`. The graph holds
 * the host config, preferences-backed user, store, GK and environment providers, each DAO of one
 * in-memory `AppDatabase`, and the provider modules. Each test decodes the `mrm-config` entry from
 * the data directory, adjusts its store's portals and passes it to `configureMrmUna`. It then
 * reads the results back through the providers, the DAOs and the portals use case.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import backend.standin.Data
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidAnalytics
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidConfig
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidEnvironmentType
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidKeycloakConfig
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.PortalResponse
import ru.x5.dalnetra.mrm_una.bridge.configuration.model.api.UnaConfigResponse
import ru.x5.mrm.core.provider.store.StoreProvider
import ru.x5.mrm.core.provider.store.StoreProviderPrefsImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.provider.user.UserProviderPrefsImpl
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.db.DbTransactionImpl
import ru.x5.mrm.gk.provider.GkNetworkProvider
import ru.x5.mrm.gk.provider.GkNetworkProviderPrefsImpl
import ru.x5.mrm.network.environment.EnvironmentProviderPrefsImpl
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.features.portals.data.repository.PortalsRepositoryImpl
import ru.x5.una.features.portals.domain.useCase.GetPortalsUseCase
import ru.x5.una.providers.environment.environmentProviderModule
import ru.x5.una.providers.loggerInterval.loggerIntervalProviderModule
import ru.x5.una.providers.storeInfo.provider.StoreInfoProvider
import ru.x5.una.providers.storeInfo.storeInfoProviderModule
import ru.x5.una.providers.token.tokensProviderModule
import ru.x5.una.providers.userInfo.provider.UserInfoProvider
import ru.x5.una.providers.userInfo.userInfoProviderModule
import ru.x5.una.providers.userPermission.getUserPermissionProviderModule

/**
 * The bridge's configuration of the legacy side: the Aura sign-in hands the MRM config (the backend
 * stand-in's start data: store E123, the director ivanov, id 7) to [configureMrmUna], which fills
 * the MRM and Una providers and the MRM database that the Una screens (here the portals) read.
 */
@RunWith(RobolectricTestRunner::class)
class UnaConfigurationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Unknown fields in the data file are skipped, absent nullable fields decode as null, and
     * defaults are written when encoding.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }
    /**
     * Shared by the DAO bindings, `DbTransactionImpl` and the direct DAO reads in the tests, so
     * all of them see the same tables.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    /** The host's settings of the bridge (the app shell gives them); only the environment and hosts are read here. */
    private val bridgeConfig = object : BridgeAndroidConfig {
        override val deviceId = "a1b2c3d4e5f60718"
        override val analytics = object : BridgeAndroidAnalytics {
            override fun sendMessage(message: String) = Unit
            override fun sendError(throwable: Throwable) = ""
        }
        override val environmentType = BridgeAndroidEnvironmentType.TEST
        override val backendUrl = "https://aura.example/"
        override val keycloakUrl = "https://aura.example/keycloak/"
        override val keycloakConfig = BridgeAndroidKeycloakConfig("aura.example", "X5", "aura_mobile")
        override val clientName = "aura 5.0.0"
        override suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String) = Unit
        override suspend fun logout() = Unit
    }

    /**
     * Runs when JUnit creates the instance, once per test; `.koin` keeps the handle that the
     * assertions resolve from.
     */
    private val koin = startKoin {
        modules(
            module {
                single<Context> { context }
                single { json }
                single<BridgeAndroidConfig> { bridgeConfig }
                // Each preferences-backed provider gets its own named store, so their keys cannot
                // collide.
                single<UserProvider> { UserProviderPrefsImpl(PreferencesDataStoreImpl(context, "bridge_test_user")) }
                single<StoreProvider> { StoreProviderPrefsImpl(PreferencesDataStoreImpl(context, "bridge_test_store")) }
                single<GkNetworkProvider> { GkNetworkProviderPrefsImpl(PreferencesDataStoreImpl(context, "bridge_test_gk")) }
                single<ru.x5.mrm.network.environment.EnvironmentProvider> {
                    EnvironmentProviderPrefsImpl(PreferencesDataStoreImpl(context, "bridge_test_environment"))
                }
                single { database.portalDao() }
                single { database.contactDao() }
                single { database.settingsDao() }
                single { database.categoryDao() }
                single { database.departmentDao() }
                single { database.supermarketDao() }
                single { database.scheduleDao() }
                single { database.profileDao() }
                single { database.vacationDao() }
                single { database.markdownIndigoDao() }
                single { database.userPermissionDao() }
                single { database.employeeDao() }
                // Transactions run on the same database whose DAOs are bound above.
                single<DbTransaction> { DbTransactionImpl(database) }
            },
            environmentProviderModule,
            tokensProviderModule,
            userInfoProviderModule,
            storeInfoProviderModule,
            loggerIntervalProviderModule,
            getUserPermissionProviderModule(),
        )
    }.koin

    @After
    fun close() {
        stopKoin()
        database.close()
    }

    /**
     * Reads the `mrm-config` entry from `stubs/backend/data`, a path relative to the working
     * directory of the test run.
     */
    private fun config(): UnaConfigResponse =
        json.decodeFromJsonElement(UnaConfigResponse.serializer(), Data(File("stubs/backend/data"))["mrm-config"])

    @Test
    fun configurationFillsTheProvidersAndTheDatabaseThatTheUnaScreensRead() = runBlocking {
        // `store!!` requires the data file to carry a store; its portals are replaced by two known
        // entries so the read-back can be compared exactly.
        val config = config().let {
            it.copy(store = it.store!!.copy(portals = listOf(PortalResponse("WRS", "https://wrs.example/"), PortalResponse("Wiki", "https://wiki.example/"))))
        }

        configureMrmUna(config)

        // The user id and the store's SAP code come from the config and are read back from the
        // providers.
        assertEquals(7, koin.get<UserProvider>().getId())
        assertEquals("E123", koin.get<StoreProvider>().getSapCode())
        assertEquals("ivanov", koin.get<UserInfoProvider>().get().username)
        assertEquals("E123", koin.get<StoreInfoProvider>().get()?.selectedStore?.sapCode)
        // no shift today: not on shift
        assertEquals(false, koin.get<UserInfoProvider>().get().onShift)
        assertEquals("ivanov", database.profileDao().getProfile()?.username)
        // `first()` takes the flow's current list; `orEmpty()` turns a null list into no
        // permissions, which fails the check.
        assertTrue("TASKS" in database.userPermissionDao().getUserPermissionList().first().orEmpty().map { it.name })
        // the Una portals list reads what the configuration stored
        assertEquals(
            listOf("WRS" to "https://wrs.example/", "Wiki" to "https://wiki.example/"),
            GetPortalsUseCase(PortalsRepositoryImpl(database.portalDao())).invoke().map { it.name to it.url },
        )
    }

    @Test
    fun aNewConfigurationReplacesThePortalsOfTheLastOne() = runBlocking {
        val config = config()
        configureMrmUna(config.copy(store = config.store!!.copy(portals = listOf(PortalResponse("Old", "https://old.example/")))))

        // The second configuration runs over the first one's data.
        configureMrmUna(config.copy(store = config.store!!.copy(portals = listOf(PortalResponse("New", "https://new.example/")))))

        // Only "New" remains, so the portals are replaced, not appended to.
        assertEquals(listOf("New"), GetPortalsUseCase(PortalsRepositoryImpl(database.portalDao())).invoke().map { it.name })
    }
}
