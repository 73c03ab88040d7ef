/*
 * Runs the store team component against Backend answers that each test registers, an in-memory
 * Room database that supplies the DAOs, and a fixed selected store. storeTeam() starts Koin with
 * the team module and the shared employee, department and org unit modules, then builds and
 * resumes the component; tearDown stops Koin and closes the database. The tests use idleUntil to
 * poll the component state. For labels, the first test renders StoreTeamComponentContent through
 * the compose rule and waits for text nodes. Each test answers its routes before calling
 * storeTeam(), so the first load already sees them.
 */
package ru.x5.dalnetra.aura.features.storeTeam

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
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
import ru.x5.dalnetra.aura.common.features.departments.data.departmentsCommonDataModule
import ru.x5.dalnetra.aura.common.features.employees.data.employeesCommonDataModule
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.orgunit.data.orgUnitCommonDataModule
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitBase
import ru.x5.dalnetra.aura.common.features.orgunit.domain.orgUnitCommonDomainModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.NoAnalytics
import ru.x5.dalnetra.aura.features.storeTeam.presentation.components.DefaultStoreTeamComponent
import ru.x5.dalnetra.aura.features.storeTeam.presentation.components.StoreTeamComponent
import ru.x5.dalnetra.aura.features.storeTeam.presentation.components.StoreTeamComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamFilterType
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.testing.ManifestProviders

/** The store team as the main screen opens it: the selected store's employees, their shift filters and the search. */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class StoreTeamTest {

    /**
     * Answers are added per test with answer() before the component starts.
     */
    private val backend = Backend()
    /**
     * An in-memory database built with DatabaseConstructor::initialize as its factory. Each test
     * instance gets its own, and tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Selected org unit storage backed by a MutableStateFlow. save and clear write the flow, and
     * observe returns that same flow, so observers see each change.
     */
    private class Selected(org: OrgUnit?) : SelectedOrgUnitStorage {
        private val flow = MutableStateFlow(org)
        override suspend fun save(org: OrgUnit?) { flow.value = org }
        override suspend fun get() = flow.value
        override fun observe() = flow
        override suspend fun clear() { flow.value = null }
    }

    /**
     * The compose rule hosts the screen content in the first test; its waitUntil calls allow up to
     * 60 seconds.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Builds one employee as JSON. in_store is true exactly when enteredAt is given.
     * actual_time_begin is enteredAt in quotes; when enteredAt is null the let yields null, and
     * interpolation writes a bare JSON null. Every employee is in department 3, which the
     * departments route names.
     */
    private fun employee(id: Int, first: String, last: String, position: String, enteredAt: String?, temporary: Boolean = false) = """{"id":$id,
        "username":"u$id","phone_number":null,"person_number":"$id","position":"$position","photo":null,"departments":[3],
        "in_store":${enteredAt != null},"first_name":"$first","last_name":"$last","middle_name":null,
        "today_shift":{"date":"2020-01-01","time_begin":"08:00:00","time_end":"20:00:00","actual_time_begin":${enteredAt?.let { "\"$it\"" }}},
        "is_active":true,"days_off":null,"shifts":null,"is_on_temporary_assignment":$temporary}"""

    /**
     * Call once per test, after its backend.answer calls, because startKoin fails while Koin is
     * running.
     */
    private fun storeTeam(): DefaultStoreTeamComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                storeTeamModule,
                employeesCommonDataModule,
                departmentsCommonDataModule,
                orgUnitCommonDataModule,
                orgUnitCommonDomainModule,
                module {
                    // Binds the HTTP client under this qualifier, so employee and department
                    // requests reach Backend.
                    single(named("UnaHttpPrivateApiClient")) { backend.client }
                    // Selected starts with a store org unit coded E123, so the team loads for that
                    // store without any save.
                    single<SelectedOrgUnitStorage> { Selected(OrgUnit.Store(OrgUnitBase(1, "src-1", "Пятёрочка", 0, null), "E123", true)) }
                    // The signed-in user holds only the shifts view permission.
                    single<UserInfoStorage> { StoredUser(user(permissions = listOf("AURA:SHIFTS:VIEW"))) }
                    single<Analytics> { NoAnalytics }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // Every DAO comes from the one in-memory database, and DbTransactionImpl wraps
                    // that same database.
                    single { database.employeeDao() }
                    single { database.departmentDao() }
                    single { database.vacationDao() }
                    single { database.scheduleDao() }
                    single { database.profileDao() }
                    single<DbTransaction> { DbTransactionImpl(database) }
                    // A default Coil ImageLoader on the application context, registered under its
                    // qualifier.
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // The callback lambda does nothing in these tests; resuming right after construction lets
        // the component start loading.
        return DefaultStoreTeamComponent(DefaultComponentContext(lifecycle)) {}.also { lifecycle.resume() }
    }

    @After
    fun tearDown() {
        stopKoin()
        // Runs after stopKoin, once the DAO singletons registered from this database are gone.
        database.close()
    }

    @Test
    fun `the team lists the store's employees by name with their shift counts, filters by shift and searches`() {
        // Employee 1 has an entry time, so in_store is true. Employee 2 has none and is on
        // temporary assignment.
        backend.answer(HttpMethod.Get, "/api/v3/employees/", """{"count":2,"next":null,"previous":null,"results":[
            ${employee(1, "Пётр", "Петров", "Администратор", "2020-01-01T08:02:00+03:00")},
            ${employee(2, "Иван", "Иванов", "Кассир", null, temporary = true)}]}""")
        backend.answer(HttpMethod.Get, "/api/departments/", """[{"id":3,"name":"Бакалея","segment":null}]""")
        val team = storeTeam()
        // Filters stay empty until the load finishes, so waiting on them gates every later check.
        idleUntil { team.state.value.filters.isNotEmpty() }

        // Members come back ordered as Иванов then Петров, although the response lists Петров
        // first.
        assertEquals(listOf("Иванов", "Петров"), team.state.value.members!!.map { it.lastName })
        assertEquals(listOf("Бакалея"), team.state.value.members!!.first().departments.map { it.name })
        // ALL counts both members, ON_SHIFT the one with an entry time and NOT_ON_SHIFT the other:
        // 2, 1 and 1.
        assertEquals(
            listOf(UiStoreTeamFilterType.ALL to 2, UiStoreTeamFilterType.ON_SHIFT to 1, UiStoreTeamFilterType.NOT_ON_SHIFT to 1),
            team.state.value.filters.map { it.type to it.counter },
        )
        // the member on temporary assignment carries its label, the opened search its placeholder
        compose.setContent { HaloTheme { StoreTeamComponentContent(team) } }
        // Only employee 2 carries the temporary flag, so exactly one node shows that text.
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Temporary member", substring = true).fetchSemanticsNodes().size == 1 }
        team.postIntent(StoreTeamComponent.Intent.SearchActiveChange(true))
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Search placeholder", substring = true).fetchSemanticsNodes().isNotEmpty() }

        // Only Петров has an entry time, so the ON_SHIFT filter leaves him alone.
        team.postIntent(StoreTeamComponent.Intent.FilterChange(UiStoreTeamFilterType.ON_SHIFT))
        idleUntil { team.state.value.members!!.size == 1 }
        assertEquals("Петров", team.state.value.members!!.single().lastName)

        // The filter goes back to ALL first, so only the query narrows the list. "касс" matches
        // Иванов through his position Кассир, whatever the letter case.
        team.postIntent(StoreTeamComponent.Intent.FilterChange(UiStoreTeamFilterType.ALL))
        team.postIntent(StoreTeamComponent.Intent.SearchQueryChange("касс"))
        idleUntil { team.state.value.members!!.map { it.lastName } == listOf("Иванов") }
        assertEquals(listOf("Иванов"), team.state.value.members!!.map { it.lastName })
    }

    @Test
    fun `the shift filter counts follow the search query`() {
        // The same two employees as the first test, but employee 2 is not on temporary assignment.
        backend.answer(HttpMethod.Get, "/api/v3/employees/", """{"count":2,"next":null,"previous":null,"results":[
            ${employee(1, "Пётр", "Петров", "Администратор", "2020-01-01T08:02:00+03:00")},
            ${employee(2, "Иван", "Иванов", "Кассир", null)}]}""")
        backend.answer(HttpMethod.Get, "/api/departments/", """[{"id":3,"name":"Бакалея","segment":null}]""")
        val team = storeTeam()
        idleUntil { team.state.value.filters.isNotEmpty() }

        // The query leaves only Иванов. The counts then follow the matched members: ALL 1,
        // ON_SHIFT 0 (he has no entry time), NOT_ON_SHIFT 1.
        team.postIntent(StoreTeamComponent.Intent.SearchQueryChange("касс"))
        idleUntil { team.state.value.members!!.map { it.lastName } == listOf("Иванов") }
        assertEquals(
            listOf(UiStoreTeamFilterType.ALL to 1, UiStoreTeamFilterType.ON_SHIFT to 0, UiStoreTeamFilterType.NOT_ON_SHIFT to 1),
            team.state.value.filters.map { it.type to it.counter },
        )
    }

    @Test
    fun `a failed load shows the error instead of the team`() {
        // The employees route answers 500 with an empty body; this test registers no departments
        // answer.
        backend.answer(HttpMethod.Get, "/api/v3/employees/", "", HttpStatusCode.InternalServerError)
        val team = storeTeam()
        idleUntil { team.state.value.error != null }
        assertNotNull(team.state.value.error)
        // A failed load leaves members null, not an empty list.
        assertNull(team.state.value.members)
    }
}
