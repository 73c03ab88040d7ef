/*
 * Opens DefaultEmployeeComponent for employee 7 with the real employee, employees and permissions
 * modules, an in-memory Room database and a scripted back end. The permissions passed to
 * employeeScreen become the signed-in user's permissions, and they decide whether the departments
 * tab appears. With saved = true the repository first runs updateEmployee(7), as the store team's
 * list would. Each test answers GET /api/v3/employees/7/, then waits on the component's state, its
 * sections or its dialog. RootNavigation is a proxy that ignores every call.
 */
package ru.x5.dalnetra.aura.features.employee

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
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
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.database.transaction.DbTransactionImpl
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.employees.data.employeesCommonDataModule
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.permissions.data.permissionsCommonDataModule
import ru.x5.dalnetra.aura.common.features.permissions.domain.permissionsCommonDomainModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.SignedIn
import ru.x5.dalnetra.aura.features.employee.presentation.DefaultEmployeeComponent
import ru.x5.dalnetra.aura.features.employee.presentation.profile.EmployeeProfileComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.testing.ManifestProviders

/** The employee screen as the store team opens it: the employee's profile from the back end, the departments tab by permission. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class EmployeeTest {

    /**
     * The same scripted client is bound below as the Una private API client.
     */
    private val backend = Backend()
    /**
     * A fresh in-memory database for each test instance; tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Starts Koin, so it runs once per test; tearDown stops Koin.
     */
    private fun employeeScreen(vararg permissions: String, saved: Boolean = false): DefaultEmployeeComponent {
        val signedIn = user(permissions = permissions.toList())
        ManifestProviders.install()
        startKoin {
            modules(
                employeeModule,
                employeesCommonDataModule,
                permissionsCommonDataModule,
                permissionsCommonDomainModule,
                module {
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    // The same user is served by both the plain and the flow user storages.
                    single<UserInfoStorage> { StoredUser(signedIn) }
                    single<UserInfoFlowStorage> { SignedIn(signedIn) }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // All five DAOs and the transaction come from the one database, so saved
                    // employees are visible to every reader.
                    single { database.employeeDao() }
                    single { database.departmentDao() }
                    single { database.vacationDao() }
                    single { database.scheduleDao() }
                    single { database.profileDao() }
                    single<DbTransaction> { DbTransactionImpl(database) }
                    single<RootNavigation> {
                        // The interface proxy's handler ignores the method and arguments, so any
                        // navigation the screen requests goes nowhere.
                        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, _, _ -> } as RootNavigation
                    }
                },
            )
        }
        // The store team's list has saved its employees before one of them is opened.
        if (saved) runBlocking { GlobalContext.get().get<EmployeesRepository>().updateEmployee(7) }
        val lifecycle = LifecycleRegistry()
        // employeeId 7 matches the path answered in each test; routes are discarded.
        return DefaultEmployeeComponent(DefaultComponentContext(lifecycle), employeeId = 7, onRoute = {}).also { lifecycle.resume() }
    }

    @After
    fun tearDown() {
        // Koin is stopped before the database closes, so nothing resolves a closed database.
        stopKoin()
        database.close()
    }

    @Test
    fun `the screen shows the employee from the back end, with the departments tab for who may see it`() {
        // The employee's JSON answer for id 7; the screen and profile checks below rely on its
        // last name, first name, position and person number.
        backend.answer(HttpMethod.Get, "/api/v3/employees/7/", """{"id":7,"username":"petrov","phone_number":"79000000000",
            "person_number":"100","position":"Кассир","photo":null,"departments":[],"in_store":false,
            "first_name":"Пётр","last_name":"Петров","middle_name":null,"today_shift":null,"is_active":true,
            "days_off":null,"shifts":null}""")
        // Granting the department view permission and saving the employee first.
        val screen = employeeScreen("AURA:PROFILE:DEPARTMENT:VIEW", saved = true)
        // The toolbar title contains the last name once the employee has loaded.
        idleUntil { screen.state.value.toolbarTitle.contains("Петров") }
        assertTrue(screen.state.value.isEmployeeDepartmentsPageVisible)
        // With the permission there are two sections, the profile and the departments.
        assertEquals(2, screen.sections.value.items.size)

        // The profile section is the first item; the cast fails if the order changes.
        val profile = screen.sections.value.items.first().instance as EmployeeProfileComponent
        idleUntil { profile.state.value.data.firstName == "Пётр" }
        assertEquals("Кассир", profile.state.value.data.position)
        assertEquals("100", profile.state.value.data.personnelNumber)
        // Loading has ended once the profile data is shown.
        assertFalse(screen.state.value.isLoading)
    }

    @Test
    fun `an employee that fails to load is reported in a dialog and the departments tab stays hidden without the permission`() {
        // The employee request fails with a 500 status.
        backend.answer(HttpMethod.Get, "/api/v3/employees/7/", "", HttpStatusCode.InternalServerError)
        // No permissions and no saved employee.
        val screen = employeeScreen()
        idleUntil { screen.dialog.value.child != null }
        // The failure is shown as an alert dialog.
        assertTrue(screen.dialog.value.child!!.instance is DialogHostComponent.Child.Alert)
        assertFalse(screen.state.value.isEmployeeDepartmentsPageVisible)
        // Loading also ends after a failure.
        assertFalse(screen.state.value.isLoading)
    }
}
