/*
 * Runs the configuration repository against an in-memory Room database, preference-backed
 * providers and a test backend, then checks what one getConfig call writes. The backend is signed
 * in before each test, and the database and backend are closed after it. Providers outside the
 * test are dynamic proxies whose methods all return null. The test adds a vacation to the
 * backend's profile config and seeds the employee row it references. It then asserts the request
 * sent, the provider values, the profile, the contact order, two settings flags and the stored
 * vacation.
 */
package ru.x5.mrm.configuration

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.testing.TestBackend
import ru.x5.dalnetra.testing.signInUna
import ru.x5.dalnetra.testing.unaNetworkModule
import ru.x5.mrm.configuration.data.ConfigRepository
import ru.x5.mrm.core.provider.store.StoreProviderPrefsImpl
import ru.x5.mrm.core.provider.user.UserProviderPrefsImpl
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.db.AppDatabase
import ru.x5.mrm.database.db.DbTransactionImpl
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.gk.provider.GkNetworkProviderPrefsImpl
import ru.x5.mrm.preferences.PreferencesDataStoreImpl
import ru.x5.una.network.backend.BACKEND_HTTP_PRIVATE_API_CLIENT

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Unknown keys are ignored, null fields are omitted and defaults are encoded; this instance is
     * given to the backend's Koin as a single.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }
    // The app opens this database through a SupportSQLite open helper, so no driver is set here.
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    /**
     * Each preference provider gets its own store name, so the user, store and network values
     * cannot overwrite one another.
     */
    private val userProvider = UserProviderPrefsImpl(PreferencesDataStoreImpl(context, "config_test_user"))
    private val storeProvider = StoreProviderPrefsImpl(PreferencesDataStoreImpl(context, "config_test_store"))

    /** The Una backend (the stand-in: store E123, the signed-in director ivanov, id 7) and the app's Una clients. */
    private val backend = TestBackend(unaNetworkModule(), module { single { json } })

    /**
     * signInUna suspends, so it runs under runBlocking, and every test starts signed in.
     */
    @Before
    fun signIn() = runBlocking { backend.signInUna() }

    @After
    fun close() {
        // The database is closed first, then the backend, after each test.
        database.close()
        backend.close()
    }

    /** The Una providers the repository also fills; their own behaviour is not under test here. */
    private inline fun <reified T> ignoring(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * A new repository is built for each call, but every DAO and the transaction wrapper share the
     * one database, so writes made in a transaction land in the tables the assertions read.
     */
    private fun repository() = ConfigRepository(
        backendHttpPrivateApiClient = backend.koin.get(named(BACKEND_HTTP_PRIVATE_API_CLIENT)),
        userProvider = userProvider,
        storeProvider = storeProvider,
        gkNetworkProvider = GkNetworkProviderPrefsImpl(PreferencesDataStoreImpl(context, "config_test_gk")),
        userPermissionProvider = ignoring(),
        userInfoProvider = ignoring(),
        storeInfoProvider = ignoring(),
        loggerIntervalProvider = ignoring(),
        environmentProvider = ignoring(),
        tokensProvider = ignoring(),
        portalDao = database.portalDao(),
        contactDao = database.contactDao(),
        employeeDao = database.employeeDao(),
        settingsDao = database.settingsDao(),
        categoryDao = database.categoryDao(),
        departmentDao = database.departmentDao(),
        supermarketDao = database.supermarketDao(),
        scheduleDao = database.scheduleDao(),
        profileDao = database.profileDao(),
        vacationDao = database.vacationDao(),
        markdownIndigoDao = database.markdownIndigoDao(),
        dbTransaction = DbTransactionImpl(database),
        userPermissionDao = database.userPermissionDao(),
    )

    @Test
    fun configUpdateStoresTheStoreProfileAndSettings() = runBlocking {
        // Vacations reference the employee table, so the profile's employee row is there already,
        // as after an earlier employee list load.
        database.employeeDao().insert(EmployeeEntity(7, "ivanov", "Иван", "Петрович", "Иванов", null, "200", "Директор магазина", null, true))
        // The backend's config is rewritten in place: every key stays except profile, which gains
        // a days_off list.
        backend.standIn.data.update<JsonObject>("mrm-config") { config ->
            // the director is on vacation in July
            val profile = config.getValue("profile").jsonObject
            // Map plus replaces an existing days_off key rather than adding a second one.
            JsonObject(config + ("profile" to JsonObject(profile + ("days_off" to Json.parseToJsonElement(
                """[{"kind_id": 2, "kind_label": "Отпуск", "date_begin": "2024-07-01", "date_end": "2024-07-14", "details": null}]""",
            )))))
        }

        repository().getConfig()

        // single also proves the config endpoint was called exactly once, with api_version=5 as
        // its only query.
        assertEquals("/api/config/?api_version=5", backend.standIn.requests.single { it.path == "/api/config/" }.let { "${it.path}?${it.query}" })
        assertEquals(7, userProvider.getId())
        assertEquals("E123", storeProvider.getSapCode())
        assertEquals("ivanov", database.profileDao().getProfile()?.username)
        // The contacts flow's first emission must list a high-priority contact before an ordinary
        // one.
        assertEquals(listOf(true, false), database.contactDao().getAllContactsFlow().first().map { it.isHighPriority })
        assertEquals(
            listOf(false, false),
            listOf(SettingsType.ACTS_DISAGREEMENT, SettingsType.LOCAL_INVENTORY_PERCENT_DEVIATION)
                .map { database.settingsDao().getSettingById(it.id)?.isActive }
        )
        // The one days_off entry must be stored for employee 7 with the VACATION type.
        assertEquals(listOf(VacationType.VACATION), database.vacationDao().getByEmployeeId(7).map { it.typeId })
    }
}
