/*
 * Flattens schedule responses into two lists that are stored together. Each response gives one
 * schedule, keyed by weekDay and the normalized interval. Each of its door numbers gives one point
 * that carries the same key.
 */
package ru.x5.mrm.daySchedule.main.data

import ru.x5.mrm.database.entities.DayScheduleEntity
import ru.x5.mrm.database.entities.DaySchedulePointEntity
import ru.x5.mrm.daySchedule.main.data.api.DaySchedulesResponse

object ResponseToDaySchedulesMapper : (List<DaySchedulesResponse>) -> Pair<List<DayScheduleEntity>, List<DaySchedulePointEntity>> {

    override fun invoke(daySchedulesResponses: List<DaySchedulesResponse>): Pair<List<DayScheduleEntity>, List<DaySchedulePointEntity>> {
        val daySchedules: MutableList<DayScheduleEntity> = arrayListOf()
        val daySchedulePoints: MutableList<DaySchedulePointEntity> = arrayListOf()

        daySchedulesResponses.forEach { response ->
            val timeInterval: String? = response.timeInterval.mapTimeInterval()
            // For weekDay 1 and interval "08.00-12.00" the key is "1_08:00-12:00". A null or empty
            // interval gives "1_null", because the template prints null as text.
            val scheduleId = "${response.weekDay}_$timeInterval"

            val daySchedule = DayScheduleEntity(
                scheduleId,
                response.weekDay,
                timeInterval,
                response.mainTitle,
                response.subTitle
            )

            // Every response adds a schedule, even with no points. Responses with the same key are
            // not merged here.
            daySchedules.add(daySchedule)

            // Points are skipped entirely when the list is empty or its first entry is empty
            response.points
                ?.takeIf { points ->
                    points.isNotEmpty() && points[0].isNotEmpty()
                }
                ?.forEach { doorNumber ->
                    val daySchedulePoint = DaySchedulePointEntity(
                        compositeId = scheduleId,
                        value = doorNumber
                    )
                    // The point links to its schedule only through compositeId.
                    daySchedulePoints.add(daySchedulePoint)
                }


        }

        return Pair(daySchedules, daySchedulePoints)

    }

}
