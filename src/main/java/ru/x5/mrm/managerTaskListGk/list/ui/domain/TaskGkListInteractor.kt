/*
 * Supplies domain TaskGk lists for active or inactive tasks, built from the repository's entity
 * stream.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.managerTaskListGk.list.ui.data.TaskGkListRepository
import ru.x5.mrm.managerTaskListGk.list.ui.domain.mapper.TaskGkMapper

class TaskGkListInteractor(private val repository: TaskGkListRepository) {

    fun subscribeOnTaskList(isActive: Boolean): Flow<List<TaskGk>> {
        // Each emitted entity list is converted as a whole, so emissions match the database Flow
        // one to one.
        return repository
            .subscribeOnTaskList(isActive)
            .map(TaskGkMapper::invoke)
    }

}
