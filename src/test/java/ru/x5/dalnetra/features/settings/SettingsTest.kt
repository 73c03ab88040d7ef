/*
 * Builds the settings root over an in-memory Room database seeded with two settings rows and a
 * Koin graph that gets its HTTP client from `Backend`, which answers the method and path pairs a
 * test registers and records the bodies sent to them. Each test registers its answers, opens the
 * root with a chosen role, then moves the screens through `postIntent`. It waits on component
 * state with `idleUntil` rather than on time. It checks the outcome in component state, in the one
 * recorded PATCH body and in the stored row.
 */
package ru.x5.dalnetra.features.settings

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettingsType
import ru.x5.dalnetra.features.settings.presentation.delegationEmployees.SettingsDelegationEmployeesComponent
import ru.x5.dalnetra.features.settings.presentation.main.SettingsMainComponent
import ru.x5.dalnetra.features.settings.presentation.root.UnaMigrationDefaultSettingsRootComponent
import ru.x5.dalnetra.features.settings.presentation.root.UnaMigrationSettingsRootComponent.Child
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * Profile settings as the root opens them: the main screen from the stored settings, the delegation
 * screen over it, and the save that the Una back end and the stored settings get.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * JUnit makes a new instance for each test, so registered answers and recorded requests never
     * carry from one test to the next.
     */
    private val backend = Backend()
    /**
     * Built through `DatabaseConstructor::initialize` and closed in `tearDown`, so each test
     * starts from an empty database that only `settings` fills.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Set only by the exit callback given to the root in `settings`; the first test waits for it
     * after its last save.
     */
    private var left = false

    /**
     * Key of the delegation row, used both to seed it and to read it back after the save.
     */
    private val delegation = UnaMigrationSettingsType.DELEGATION.id.toString()

    /**
     * The order matters: rows are written, Koin is started, and only then is the component built,
     * since it resolves its dependencies from Koin. Each test may call this once, because
     * `startKoin` fails when Koin is already running and only `tearDown` stops it.
     */
    private fun settings(role: Role?): UnaMigrationDefaultSettingsRootComponent {
        // Blocks until both rows are written, so the main screen's first load sees delegation off
        // with params `{"id":null}` (no employee) and reassignment off.
        runBlocking {
            database.settingsDao().insert(
                listOf(
                    SettingsEntity(delegation, false, """{"id":null}"""),
                    SettingsEntity(UnaMigrationSettingsType.REASSIGNMENT.id.toString(), false, "ANY"),
                ),
            )
        }
        ManifestProviders.install()
        startKoin {
            modules(
                unaMigrationSettingsModule,
                module {
                    // The test client is bound under this named qualifier, so only lookups by that
                    // name receive it.
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    single { database.settingsDao() }
                    single { database.employeeDao() }
                    single { database.scheduleDao() }
                    single { database.departmentDao() }
                    // The role argument replaces the user's role; null gives a user with no role,
                    // which the second test uses to hide the save.
                    single<UserInfoStorage> { StoredUser(user().copy(role = role)) }
                    // Screen lifecycle traces go to `NoTelemetry`, so no recorder is needed.
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // Resuming after construction lets the root run its start-up work; its exit callback is
        // what sets `left`.
        return UnaMigrationDefaultSettingsRootComponent(DefaultComponentContext(lifecycle)) { left = true }.also { lifecycle.resume() }
    }

    @After
    fun tearDown() {
        // Koin is stopped before the database is closed, so nothing resolved from the graph keeps
        // using a closed database.
        stopKoin()
        database.close()
    }

    /**
     * Waits until the dialog slot holds a confirmation and then presses its positive button; the
     * `!!` and the cast hold because `idleUntil` returns only once that child is present.
     */
    private fun confirm(screen: DialogHostComponent) {
        idleUntil { screen.dialog.value.child?.instance is DialogHostComponent.Child.Confirmation }
        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
    }

    @Test
    fun `a director turns delegation on, is sent to pick the employee, and the save reaches the back end and the stored settings`() {
        // The delegate list answers with one employee, id 31, which the picker later selects.
        backend.answer(HttpMethod.Get, "/api/v2/employees/delegate/", """[{"id":31,"first_name":"Пётр","last_name":"Петров",
            "middle_name":"Иванович","username":"petrov","phone_number":null,"person_number":"301","position":"Администратор",
            "photo":null,"departments":[],"today_shift":null,"in_store":true}]""")
        // The config PATCH is answered with an empty object; only the request body matters to the
        // test.
        backend.answer(HttpMethod.Patch, "/api/config/", "{}")
        val root = settings(Role.DIRECTOR)
        val main = (root.stack.value.active.instance as Child.SettingsMainChild).component
        // Waits until the seeded row is loaded: delegation off and loading finished.
        idleUntil { main.state.value.settings.delegationIsActive == false && !main.state.value.isLoading }
        // For a director the save is shown but disabled while nothing has changed.
        assertTrue(main.state.value.isVisibleSaveButton)
        assertFalse(main.state.value.isEnableSaveButton)

        // Delegation on without an employee: the save asks for one first.
        main.postIntent(SettingsMainComponent.Intent.CheckSettings(true, UnaMigrationSettingsType.DELEGATION.id))
        main.postIntent(SettingsMainComponent.Intent.Save)
        confirm(main)
        // The confirmation accepted, the root pushes the employee picker over the main screen.
        idleUntil { root.stack.value.active.instance is Child.SettingsDelegationEmployeesChild }
        val employees = (root.stack.value.active.instance as Child.SettingsDelegationEmployeesChild).component
        // The list loads after the picker opens, so the pick waits until it is non-empty.
        idleUntil { !employees.state.value.employees.isNullOrEmpty() }
        employees.postIntent(SettingsDelegationEmployeesComponent.Intent.CheckEmployee(31))
        employees.postIntent(SettingsDelegationEmployeesComponent.Intent.Save)
        // Saving in the picker hands id 31 back to the main screen and pops the picker, which the
        // next assertion checks.
        idleUntil { main.state.value.settings.delegationEmployeeId == 31 }
        assertTrue(root.stack.value.active.instance is Child.SettingsMainChild)

        // With an employee chosen, the second save asks for confirmation again and then leaves
        // through the root's exit callback.
        main.postIntent(SettingsMainComponent.Intent.Save)
        confirm(main)
        idleUntil { left }

        // `single()` fails unless exactly one PATCH reached the config path.
        val sent = Json.parseToJsonElement(backend.askedFor(HttpMethod.Patch, "/api/config/").single()).jsonObject
        // Compared as primitive contents, so `"true"` and `"31"` match whether the body sent a
        // JSON boolean and number or strings.
        assertEquals("true", sent.value("delegation_status"))
        assertEquals("31", sent.value("delegation_employee_id"))
        // The stored row is now active, and its params changed from `{"id":null}` to `{"id":31}`.
        val stored = runBlocking { database.settingsDao().getById(delegation)!! }
        assertTrue(stored.isActive)
        assertEquals("""{"id":31}""", stored.params)
    }

    @Test
    fun `only a director is offered the save`() {
        // With no role the user is not a director.
        val root = settings(role = null)
        val main = (root.stack.value.active.instance as Child.SettingsMainChild).component
        idleUntil { main.state.value.settings.delegationIsActive == false && !main.state.value.isLoading }
        assertFalse(main.state.value.isVisibleSaveButton)
    }

    @Test
    fun `closing the employee search brings back the whole list`() {
        // Two employees, 31 and 32, whose positions differ, so a search can tell them apart.
        backend.answer(HttpMethod.Get, "/api/v2/employees/delegate/", """[{"id":31,"first_name":"Пётр","last_name":"Петров",
            "middle_name":"Иванович","username":"petrov","phone_number":null,"person_number":"301","position":"Администратор",
            "photo":null,"departments":[],"today_shift":null,"in_store":true},{"id":32,"first_name":"Анна","last_name":"Сидорова",
            "middle_name":"Петровна","username":"sidorova","phone_number":null,"person_number":"302","position":"Кассир",
            "photo":null,"departments":[],"today_shift":null,"in_store":true}]""")
        val root = settings(Role.DIRECTOR)
        val main = (root.stack.value.active.instance as Child.SettingsMainChild).component
        idleUntil { main.state.value.settings.delegationIsActive == false && !main.state.value.isLoading }
        // Selecting an employee opens the picker directly, without a save or a confirmation.
        main.postIntent(SettingsMainComponent.Intent.SelectEmployee)
        idleUntil { root.stack.value.active.instance is Child.SettingsDelegationEmployeesChild }
        val employees = (root.stack.value.active.instance as Child.SettingsDelegationEmployeesChild).component
        idleUntil { employees.state.value.employees?.size == 2 }

        employees.postIntent(SettingsDelegationEmployeesComponent.Intent.SearchActiveChange(true))
        // `"Касс"` is a prefix of employee 32's position only, so the filtered list becomes
        // `[32]`.
        employees.postIntent(SettingsDelegationEmployeesComponent.Intent.Search("Касс"))
        idleUntil { employees.state.value.employees?.map { it.id } == listOf(32) }
        // Turning search off must restore both employees in their loaded order, `[31, 32]`, and
        // not keep the filtered list.
        employees.postIntent(SettingsDelegationEmployeesComponent.Intent.SearchActiveChange(false))
        idleUntil { !employees.state.value.isSearchActive }
        assertEquals(listOf(31, 32), employees.state.value.employees?.map { it.id })
    }

    /**
     * Gives null when the key is absent; `jsonPrimitive` throws if the value is an object or
     * array.
     */
    private fun JsonObject.value(key: String) = get(key)?.jsonPrimitive?.content
}
