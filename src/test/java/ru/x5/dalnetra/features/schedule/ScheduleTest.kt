/*
 * Fills an in-memory Room database with one shift and three absences, then opens the schedule
 * component for employee 7 and checks the month pages it builds. The database is created per test
 * instance, and its DAOs are bound into Koin next to the schedule module. tearDown stops Koin
 * before closing the database. All dates are derived from today's date in UTC, so the expected
 * days hold in whatever month the test runs.
 */
package ru.x5.dalnetra.features.schedule

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.features.onboarding.scheduleModule
import ru.x5.dalnetra.aura.features.schedule.domain.model.ScheduleDay
import ru.x5.dalnetra.aura.features.schedule.domain.model.VacationType
import ru.x5.dalnetra.features.schedule.presentation.components.ScheduleComponent
import ru.x5.dalnetra.features.schedule.presentation.model.PageType
import ru.x5.dalnetra.testing.ManifestProviders

/** The employee's schedule as the profile opens it: this month's and next month's days from the stored shifts and days off. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    /**
     * Built with DatabaseConstructor::initialize as the factory. Being in memory, each test
     * instance starts empty and nothing remains after close.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        // Koin is stopped first, before the database its DAO bindings come from is closed.
        stopKoin()
        database.close()
    }

    /**
     * Silences deprecation warnings for the calls made inside this test.
     */
    @Suppress("DEPRECATION")
    @Test
    fun `the month shows the shifts and the nearest vacation, with the weeks padded, and next month's page shows its days off`() {
        // Today in UTC anchors every date below. The shift falls on it, so it lands on the current
        // month's page.
        val today = Clock.System.todayIn(TimeZone.UTC)
        // The first day of next month. Adding a month to the 1st rolls December over into January
        // of the next year, and days 10 to 12 exist in every month, so the vacation never spills
        // into another month.
        val firstOfNext = LocalDate(today.year, today.month, 1).plus(1, DateTimeUnit.MONTH)
        // The rows are inserted before Koin and the component start, so the first load reads them.
        runBlocking {
            database.profileScheduleDao().insertSuspend(
                listOf(ProfileScheduleEntity(employeeId = 7, date = today, timeBegin = LocalTime(9, 0), timeEnd = LocalTime(18, 0),
                    actualTimeBegin = null, actualTimeEnd = null)),
            )
            database.vacationDao().insertAll(
                listOf(
                    VacationEntity(typeId = VacationType.VACATION.typeId, employeeId = 7, label = null,
                        begin = firstOfNext.plus(9, DateTimeUnit.DAY), end = firstOfNext.plus(11, DateTimeUnit.DAY), details = null),
                    // A single day off sooner than the vacation: a day off on the calendar, but not the vacation named.
                    VacationEntity(typeId = VacationType.SINGLE.typeId, employeeId = 7, label = null,
                        begin = firstOfNext, end = firstOfNext, details = null),
                    // Another employee's vacation is not this one's.
                    VacationEntity(typeId = VacationType.VACATION.typeId, employeeId = 8, label = null,
                        begin = firstOfNext, end = firstOfNext, details = null),
                ),
            )
        }
        ManifestProviders.install()
        startKoin {
            modules(
                scheduleModule,
                module {
                    // Both DAOs come from the same in-memory database the rows were written to.
                    single { database.profileScheduleDao() }
                    single { database.vacationDao() }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // Employee 7 matches the rows above. The route callback is empty, since no route is
        // checked.
        val schedule = ScheduleComponent.DefaultScheduleComponent(7, DefaultComponentContext(lifecycle)) {}
        lifecycle.resume()
        // Waits until the first page has been filled from the database.
        idleUntil { schedule.state.value.data.daysOfCurrentMonth.isNotEmpty() }

        val data = schedule.state.value.data
        // Keeps only the cells that hold a day; the padding cells are expected to hold none.
        val days = data.daysOfCurrentMonth.mapNotNull { it.scheduleDay }
        val shift = days.single { it is ScheduleDay.WorkingDay } as ScheduleDay.WorkingDay
        // The day of the month is compared as unpadded text, for example "5" on the 5th.
        assertEquals(today.day.toString(), shift.dayOfMonth)
        assertEquals(ScheduleDay.Type.CURRENT, shift.type)
        assertEquals(LocalTime(9, 0), shift.from)
        // Whole weeks: the cells before the 1st and after the last day are empty.
        assertEquals(0, data.daysOfCurrentMonth.size % 7)
        // The grid opens on an empty cell exactly when the month's first day has a dayOfWeek other
        // than 1.
        assertTrue(data.daysOfCurrentMonth.first().isEmptyCell == (days.first().dayOfWeek != 1))
        val vacationBegin = firstOfNext.plus(9, DateTimeUnit.DAY)
        val vacationEnd = firstOfNext.plus(11, DateTimeUnit.DAY)
        // For a March vacation the expected text is "10.03 - 12.03", where ordinal + 1 turns the
        // Month enum into its number. Employee 8's vacation begins on the 1st, sooner than this
        // one, so this check also shows that it is not counted.
        assertEquals("%02d.%02d - %02d.%02d".format(vacationBegin.day, vacationBegin.month.ordinal + 1, vacationEnd.day, vacationEnd.month.ordinal + 1), data.vacation)

        // The next month's page is reached through this intent, and the test waits until the page
        // type changes.
        schedule.postIntent(ScheduleComponent.Intent.ClickNextMonth)
        idleUntil { schedule.state.value.data.type == PageType.NEXT_MONTH }
        val vacationDays = schedule.state.value.data.daysOfNextMonth.mapNotNull { it.scheduleDay as? ScheduleDay.VacationDay }
        // Day 1 is the single day off and days 10 to 12 are the vacation, in calendar order.
        assertEquals(listOf("1", "10", "11", "12"), vacationDays.map { it.dayOfMonth })
    }
}
