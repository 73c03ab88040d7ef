/*
 * Exposes the repository's flow of one expiration-date task, selected by its id.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.useCases

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.ExpirationDateTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.repository.ExpirationDateRepository

@Deprecated("")
class SubscribeOnTaskUseCase constructor(
    private val repository: ExpirationDateRepository
){
    /**
     * Does not suspend: it returns the repository's Flow directly, and the caller chooses where to
     * collect it.
     */
    operator fun invoke(id : String): Flow<ExpirationDateTask>
            = repository.subscribeOnTask(id)
}
