/*
 * Opens the day schedule activity against a backend whose api/work_schedules/ answer gives two
 * intervals for each week day from 0 to 6. Today's page therefore has data whatever day the test
 * runs on. The test waits for today's intervals to appear, checks their subtitles and times, and
 * checks that the schedule was requested once.
 */
package ru.x5.mrm.daySchedule

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.daySchedule.main.ui.DayScheduleActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.waitForText

/** The day schedule job: the store's work schedule from the backend, kept locally, today's page shown. */
@RunWith(RobolectricTestRunner::class)
class DayScheduleTest {

    @get:Rule
    val env = MrmScreenRule(dayScheduleModule).apply {
        // Supplies the schedule DAO that the day schedule module reads and writes.
        daos = { module { factory { dayScheduleDao() } } }
        // Seven days, each with an unloading interval and a price-check interval.
        backend.on("GET api/work_schedules/", (0..6).joinToString(",", "[", "]") { day ->
            """{"week_day": $day, "time_interval": "9.00-12.30", "main_title": "Store day", "sub_title": "Unloading",
                "points": ["Dock 1", "Dock 2"]},
               {"week_day": $day, "time_interval": "13.00-15.00", "main_title": "Store day", "sub_title": "Price check",
                "points": ["Hall"]}"""
        })
    }

    @Test
    fun todaysIntervalsAreShownFromTheFetchedSchedule() {
        Robolectric.buildActivity(DayScheduleActivity::class.java).setup().use { controller ->
            val texts = controller.get().waitForText("Price check")
            assert(texts.any { it.contains("Unloading") }) { texts.toString() }
            // The backend's "13.00" and "15.00" are expected to appear as "13:00" and "15:00".
            assert(texts.any { it.contains("13:00") && it.contains("15:00") }) { texts.toString() }
            // The schedule is fetched exactly once while the screen opens.
            assertEquals(1, env.backend.calls.count { it.path == "api/work_schedules/" })
        }
    }
}
