/*
 * Builds a DaySchedule from one day's rows. Header fields come from the first row. Rows are then
 * ordered by the start of their "start-end" interval text. Each row whose text splits into exactly
 * two parts becomes a numbered interval holding the raw strings, the parsed times and the point
 * values.
 */
package ru.x5.mrm.daySchedule.day.domain

import java.time.LocalTime
import ru.x5.mrm.core.ktx.parseLocalTimeByTimePattern
import ru.x5.mrm.database.entities.wrapper.DayScheduleWithPoints
import ru.x5.mrm.daySchedule.day.domain.model.DaySchedule
import ru.x5.mrm.daySchedule.day.domain.model.DayScheduleInterval

/**
 * Times of this many characters or fewer, like "9:00", get a leading zero; "18:00" has five
 * characters and is left as is.
 */
private const val LENGTH_STRING_FOR_LOCAL_TIME = 4

object DayScheduleMapper : Function1<List<DayScheduleWithPoints>, DaySchedule> {

    override fun invoke(list: List<DayScheduleWithPoints>): DaySchedule {
        if (list.isEmpty()) return DaySchedule()
        // The day, the title and whether any intervals are mapped are all decided by the first row
        // only.
        return DaySchedule(
            day = list.first().dayScheduleEntity.day,
            title = list.first().dayScheduleEntity.mainTitle,
            intervals = if (list.first().dayScheduleEntity.interval.isNullOrEmpty()) emptyList()
            else mapIntervals(list),
        )
    }

    private fun mapIntervals(list: List<DayScheduleWithPoints>): List<DayScheduleInterval> {
        var index = 0
        val result = arrayListOf<DayScheduleInterval>()

        // The sort key is the start time read as a float: "9:30-10:00" gives 9.3 and "13:00-14:00"
        // gives 13.0. Rows with a null key sort first.
        list.sortedBy {
            it.dayScheduleEntity.interval
                ?.split("-")
                ?.get(0)
                ?.replace(":", ".")
                ?.toFloatOrNull()
        }.forEach { it ->
            val timeInterval = mapTimeInterval(it.dayScheduleEntity.interval)
            val localTime = mapLocalTimeInterval(timeInterval)

            // Rows whose interval is null or not exactly two parts are skipped. The index grows
            // only for kept rows, so intervalOrder runs 0, 1, 2 without gaps.
            if (timeInterval != null) {
                result.add(
                    DayScheduleInterval(
                        title = it.dayScheduleEntity.subTitle,
                        intervalOrder = index++,
                        intervalStart = timeInterval.first,
                        intervalEnd = timeInterval.second,
                        startTime = localTime.first,
                        endTime = localTime.second,
                        points = it.points.map { it.value }
                    )
                )
            }
        }
        return result
    }

    private fun mapTimeInterval(timeInterval: String?): Pair<String, String>? {
        val listSplitter = timeInterval?.split("-")
        // "9:00-18:00" gives ("9:00", "18:00"), while "9:00" and "9:00-12:00-13:00" give null.
        return if (timeInterval == null || listSplitter == null || listSplitter.size != 2) null
        else listSplitter[0] to listSplitter[1]
    }

    // Short times such as "9:00" are padded with a leading zero before parsing
    private fun mapLocalTimeInterval(timeIntervalPair: Pair<String, String>?): Pair<LocalTime?, LocalTime?> {
        val startTime = if ((timeIntervalPair?.first?.length ?: 0)
            <= LENGTH_STRING_FOR_LOCAL_TIME
        ) {
            "0" + timeIntervalPair?.first
        } else {
            timeIntervalPair?.first
        }
        val endTime = if ((timeIntervalPair?.second?.length ?: 0)
            <= LENGTH_STRING_FOR_LOCAL_TIME
        ) {
            "0" + timeIntervalPair?.second
        } else {
            timeIntervalPair?.second
        }

        return startTime?.parseLocalTimeByTimePattern() to endTime?.parseLocalTimeByTimePattern()
    }
}
