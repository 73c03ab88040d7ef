/*
 * Maps each list emitted by the repository's flow for a day into a DaySchedule through
 * DayScheduleMapper, so callers receive domain models.
 */
package ru.x5.mrm.daySchedule.day.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.daySchedule.day.data.DayRepository
import ru.x5.mrm.daySchedule.day.domain.model.DaySchedule

class DayInteractor(
    private val repository: DayRepository
) {

    fun subscribeOnDaySchedule(day: Int): Flow<DaySchedule> {
        return repository.subscribeOnDaySchedule(day).map(DayScheduleMapper::invoke)
    }
}
