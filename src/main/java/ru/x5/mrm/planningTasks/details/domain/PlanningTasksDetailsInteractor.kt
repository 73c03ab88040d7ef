/*
 * Domain layer for one planning task's details: date and employee updates pass straight to the
 * repository, and the task stream is converted from repository entities into Task values.
 */
package ru.x5.mrm.planningTasks.details.domain

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.mrm.planningTasks.details.data.PlanningTasksDetailsRepository
import ru.x5.mrm.planningTasks.list.domain.EntityToTaskMapper
import ru.x5.mrm.planningTasks.list.domain.Task

class PlanningTasksDetailsInteractor(
    private val repository: PlanningTasksDetailsRepository
) {
    suspend fun updateDate(taskId: String, isPast: Boolean, date: Date) {
        repository.updateDate(taskId, isPast, date)
    }

    suspend fun updateEmployee(taskId: String, isPast: Boolean, employeeId: Int) {
        repository.updateEmployee(taskId, isPast, employeeId)
    }

    fun subscribeOnTask(id: String): Flow<Task> {
        // Each entity the repository emits is mapped as it arrives; nothing is cached or filtered
        // here.
        return repository.subscribeOnTask(id).map { EntityToTaskMapper(it) }
    }
}
