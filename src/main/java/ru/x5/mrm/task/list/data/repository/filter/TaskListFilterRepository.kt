/*
 * Declares reading and saving a task filter, kept separately for open and closed lists.
 */
package ru.x5.mrm.task.list.data.repository.filter

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.task.list.data.repository.filter.model.DataTaskFilter

interface TaskListFilterRepository {
    fun getFilterFlow(isOpen: Boolean): Flow<DataTaskFilter>
    suspend fun saveFilter(isOpen: Boolean, filter: DataTaskFilter)
}
