/*
 * Wraps the repository's administration counters in a callable use case that forwards the call
 * directly.
 */
package ru.x5.una.features.tasks.common.domain.useCase

import ru.x5.una.features.tasks.common.domain.model.AdministrationTasksCounters
import ru.x5.una.features.tasks.common.domain.repository.TasksCommonRepository

class GetAdministrationTasksCountersUseCase(
    private val repository: TasksCommonRepository
) {

    /**
     * Unlike its siblings, this does not switch dispatchers, so the repository call runs in the
     * caller's coroutine context.
     */
    suspend operator fun invoke(): AdministrationTasksCounters {
        return repository.getAdministrationTasksCounters()
    }
}
