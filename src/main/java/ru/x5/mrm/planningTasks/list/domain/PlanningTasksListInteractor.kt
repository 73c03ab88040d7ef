/*
 * Thin domain layer over the repository that triggers loading of present or past tasks and exposes
 * them as a flow of domain Tasks.
 */
package ru.x5.mrm.planningTasks.list.domain

import kotlinx.coroutines.flow.map
import ru.x5.mrm.planningTasks.data.PlanningTasksRepository

class PlanningTasksListInteractor(private val repository: PlanningTasksRepository) {

    suspend fun loadTasks(isPast: Boolean){
        repository.loadTasks(isPast)
    }

    /**
     * Every emitted entity list is mapped into Tasks.
     */
    fun subscribeOnTasks(isPast: Boolean) =
        repository.subscribeOnTasks(isPast).map { tasks ->
            tasks.map(EntityToTaskMapper::invoke)
        }

}
