/*
 * Wraps the DAO so callers get its task entity Flow for a given isActive value, returned without
 * changes.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.TaskGkDao
import ru.x5.mrm.database.entities.TaskGkEntity

class TaskGkListRepository(private val dao: TaskGkDao) {

    fun subscribeOnTaskList(isActive: Boolean): Flow<List<TaskGkEntity>> {
        return dao.subscribeOnTaskGkList(isActive)
    }

}
