/*
 * Passes schedule loading straight to the repository, adding no logic of its own.
 */
package ru.x5.mrm.daySchedule.main.domain

import ru.x5.mrm.daySchedule.main.data.DayScheduleRepository

class DayScheduleInteractor(private val repository: DayScheduleRepository) {

    suspend fun loadDaySchedules() {
        repository.loadDaySchedules()
    }

}
