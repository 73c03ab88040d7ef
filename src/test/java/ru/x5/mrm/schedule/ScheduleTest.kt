/*
 * One Robolectric test writes a shift for today, an employee and a vacation starting ten days
 * ahead into the test database, all for employee 7. It then opens the schedule screen for that
 * employee and checks the collected texts for the shift times and the vacation's start date. The
 * rows are written and awaited before the activity is built, so the screen reads them on its first
 * load.
 */
package ru.x5.mrm.schedule

import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.VacationEntity
import ru.x5.mrm.schedule.ui.ScheduleActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.waitForText

/** The schedule job: an employee's shifts of this month in the calendar, and the coming vacation. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    @get:Rule
    val env = MrmScreenRule(scheduleModule).apply {
        daos = { module { factory { scheduleDao() }; factory { vacationDao() } } }
    }

    @Test
    fun thisMonthsShiftAndTheComingVacationAreShown() {
        val today = LocalDate.now()
        val inTenDays = today.plusDays(10)
        // Local helper turning a LocalDate into a Date at local midnight in the device's default
        // zone.
        fun LocalDate.date() = Date.from(atStartOfDay(ZoneId.systemDefault()).toInstant())
        runBlocking {
            env.database.scheduleDao().insertSuspend(
                listOf(ScheduleEntity(7, today.toString(), "08:15", "17:45", null, null))
            )
            // Id 7 ties this employee to the schedule row, the vacation row and the screen's
            // intent.
            env.database.employeeDao().insert(EmployeeEntity(7, "ivanov", "Ivan", "I.", "Ivanov", null, null, null, null, true))
            // The vacation runs from ten to fourteen days ahead, so it is always still to come.
            env.database.vacationDao().insertAll(
                listOf(VacationEntity(0, VacationType.VACATION, 7, null, inTenDays.date(), inTenDays.plusDays(4).date(), null))
            )
        }
        val intent = ScheduleActivity.getIntent(ApplicationProvider.getApplicationContext(), 7)
        Robolectric.buildActivity(ScheduleActivity::class.java, intent).setup().use { controller ->
            val texts = controller.get().waitForText("08:15")
            assert("17:45" in texts) { texts.toString() }
            // The start date formatted as day.month with two digits each, e.g. 4 April gives
            // 04.04; the check only needs some text to begin with it.
            val vacation = "%02d.%02d".format(inTenDays.dayOfMonth, inTenDays.monthValue)
            assert(texts.any { it.startsWith(vacation) }) { texts.toString() }
        }
    }
}
