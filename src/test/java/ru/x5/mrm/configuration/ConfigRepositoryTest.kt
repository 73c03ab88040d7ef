package ru.x5.mrm.configuration

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.HttpHeaders
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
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

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }
    // The app opens this database through a SupportSQLite open helper, so no driver is set here.
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val userProvider = UserProviderPrefsImpl(PreferencesDataStoreImpl(context, "config_test_user"))
    private val storeProvider = StoreProviderPrefsImpl(PreferencesDataStoreImpl(context, "config_test_store"))

    @Before
    fun startDi() {
        startKoin { modules(module { single { json } }) }
    }

    @After
    fun close() {
        database.close()
        stopKoin()
    }

    /** The Una providers the repository also fills; their own behaviour is not under test here. */
    private inline fun <reified T> ignoring(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun repository(body: String) = ConfigRepository(
        backendHttpPrivateApiClient = HttpClient(MockEngine { request ->
            assertEquals("5", request.url.parameters["api_version"])
            respond(body, headers = headersOf(HttpHeaders.ContentType, "application/json"))
        }) { install(ContentNegotiation) { json(json) } },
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
        database.employeeDao().insert(EmployeeEntity(7, "petrov", "Ivan", "I", "Petrov", null, "0007", "Clerk", null, true))

        repository(CONFIG).getConfig()

        assertEquals(7, userProvider.getId())
        assertEquals("S123", storeProvider.getSapCode())
        assertEquals("petrov", database.profileDao().getProfile()?.username)
        assertEquals(listOf(true, false), database.contactDao().getAllContactsFlow().first().map { it.isHighPriority })
        assertEquals(
            listOf(false, false),
            listOf(SettingsType.ACTS_DISAGREEMENT, SettingsType.LOCAL_INVENTORY_PERCENT_DEVIATION)
                .map { database.settingsDao().getSettingById(it.id)?.isActive }
        )
        assertEquals(listOf(VacationType.VACATION), database.vacationDao().getByEmployeeId(7).map { it.typeId })
    }

    private companion object {
        val CONFIG = """
            {
              "departments": [{"id": 1, "name": "Fruit", "segment": null}],
              "scan": "scan-key",
              "categories": [{"id": 3, "name": "Apples", "code": "A1", "is_autoadaptation_allowed": true}],
              "store": {"id": 55, "name": "Store", "sap_id": "S123", "address": null, "email": "s@x.ru",
                "phone_num": null, "phone_num_add": null,
                "important_contacts": [{"full_name": "Head", "email": "h@x.ru", "phone_num": "1", "position": "Director"}],
                "other_contacts": [{"full_name": "Desk", "email": "d@x.ru", "phone_num": "2", "position": "Clerk"}],
                "portals": []},
              "gk_key": "gk", "gk_url": null,
              "profile": {"id": 7, "position": "Clerk", "photo": null, "first_name": "Ivan", "last_name": "Petrov",
                "middle_name": "I", "person_number": "0007", "phone_number": null, "username": "petrov",
                "departments": [1], "in_store": true, "shifts": [], "role": 3,
                "days_off": [{"kind_id": 2, "kind_label": "Vacation", "date_begin": "2024-07-01", "date_end": "2024-07-14", "details": null}],
                "today_shift": null},
              "dictionaries": {"markdown_requests": {"markdown_request_statuses": [],
                "markdown_request_item_statuses": [], "markdown_request_statuses_stages": []}},
              "user_activity_logs": {"inactivity_time": 10},
              "app_version": {"current": 1, "url": "https://example.invalid/app.apk"},
              "hours_period_last_incoming_frov_document": 24,
              "acts_headers_displayed_days_number": 7,
              "min_plu_reject_rate": 5,
              "max_size_act_file_mb": 10,
              "local_inventory_percentage_deviation": 1.5
            }
        """.trimIndent()
    }
}
