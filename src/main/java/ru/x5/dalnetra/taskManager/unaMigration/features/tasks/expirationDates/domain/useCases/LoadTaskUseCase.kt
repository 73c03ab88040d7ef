/*
 * Starts repository loading of the task with the given id. The call yields Unit, not the task
 * itself.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.repository.ExpirationDateRepository

@Deprecated("")
class LoadTaskUseCase constructor(
    private val repository: ExpirationDateRepository

) {

    suspend operator fun invoke(id: String) = repository.loadTask(id)
}
