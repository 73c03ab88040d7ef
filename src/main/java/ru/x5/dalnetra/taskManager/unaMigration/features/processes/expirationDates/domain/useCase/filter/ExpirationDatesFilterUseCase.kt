/*
 * Loads merchandise groups from the repository with no filter argument, switching to the IO
 * dispatcher for the call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.filter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchantId
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository

@Deprecated("")
class ExpirationDatesFilterUseCase(private val repository: ExpirationDatesRepository) {

    suspend operator fun invoke(): List<MerchantId> {
        // withContext suspends until the repository returns, gives back its list unchanged, and
        // rethrows any exception to the caller.
        return withContext(Dispatchers.IO) {
            repository.getMerchandiseGroups()
        }
    }
}
