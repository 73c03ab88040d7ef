/*
 * Exposes the repository's stored task filter, kept separately for each value of isOpen, as domain
 * TaskFilter values, and saves a domain filter back in data form under the same flag.
 */
package ru.x5.mrm.task.list.domain.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.x5.mrm.task.list.data.repository.filter.TaskListFilterRepository
import ru.x5.mrm.task.list.domain.mapper.DataTaskFilterToTaskFilterMapper
import ru.x5.mrm.task.list.domain.mapper.TaskFilterToDataTaskFilterMapper
import ru.x5.mrm.task.list.domain.model.TaskFilter

class TaskListFilterInteractor(
	private val repository: TaskListFilterRepository
) {
	fun getFilterFlow(isOpen: Boolean): Flow<TaskFilter> =
		repository.getFilterFlow(isOpen).map {
			// Each data filter is mapped to a domain filter, and consecutive equal results are
			// then dropped so collectors see only real changes.
			DataTaskFilterToTaskFilterMapper(it)
		}.distinctUntilChanged()

	suspend fun saveFilter(isOpen: Boolean, filter: TaskFilter) {
		repository.saveFilter(isOpen, TaskFilterToDataTaskFilterMapper(filter))
	}
}
