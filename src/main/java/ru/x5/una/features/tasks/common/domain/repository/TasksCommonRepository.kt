/*
 * Declares the suspending contract behind every use case in this package: user and administration
 * task counters, a filtered, ordered and sized task list, and three task-group lists that the use
 * cases fetch through it.
 */
package ru.x5.una.features.tasks.common.domain.repository

import ru.x5.una.features.tasks.common.domain.model.AdministrationTasksCounters
import ru.x5.una.features.tasks.common.domain.model.Task
import ru.x5.una.features.tasks.common.domain.model.TaskGroup
import ru.x5.una.features.tasks.common.domain.model.TasksOrder

interface TasksCommonRepository {
    suspend fun getUserTasksTotalCounter(): Int
    suspend fun getAdministrationTasksCounters(): AdministrationTasksCounters
    /**
     * The order and searchQuery parameters are nullable, so any implementation has to accept null
     * for each; GetTasksUseCase passes all five arguments through unchanged.
     */
    suspend fun getTasks(
        isOpenTasks: Boolean,
        isStoreTasks: Boolean,
        pageSize: Int,
        order: TasksOrder?,
        searchQuery: String?
    ): List<Task>
    suspend fun getAvailableTaskGroups(): List<TaskGroup>
    suspend fun getAllTaskGroups(): List<TaskGroup>
    suspend fun getAvailableTaskGroupsWithCounters(): List<TaskGroup>
}
