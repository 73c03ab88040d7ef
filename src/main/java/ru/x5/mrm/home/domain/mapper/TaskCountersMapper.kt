/*
 * Builds task counters by pairing the employee section's counters with the store section's
 * counters of the same type. One pass over the input picks both sections, then each employee
 * counter yields one TaskCounter.
 */
package ru.x5.mrm.home.domain.mapper

import ru.x5.mrm.home.data.model.SectionType
import ru.x5.mrm.home.data.model.SectionWithTaskCountersData
import ru.x5.mrm.home.domain.model.TaskCounter

object TaskCountersMapper : (List<SectionWithTaskCountersData>) -> List<TaskCounter> {

    override fun invoke(dataList: List<SectionWithTaskCountersData>): List<TaskCounter> {
        // Both sections must be in the input, because reading an unassigned one throws; if a
        // section type repeats, the last one is kept.
        lateinit var counterList: SectionWithTaskCountersData
        lateinit var storeCounterList: SectionWithTaskCountersData

        dataList.forEach { data ->
            when (data.type) {
                SectionType.EMPLOYEE -> counterList = data
                SectionType.STORE -> storeCounterList = data
            }
        }

        return counterList.taskCounters.map { data ->
            val storeItem = storeCounterList.taskCounters.find { it.type == data.type }
            TaskCounter(
                type = data.type,
                counter = data.inProgress,
                storeCounter = data.inProgress + (storeItem?.inProgress ?: 0),
                isHasOverdue = data.isHasOverdue
            )
        }
    }
}
