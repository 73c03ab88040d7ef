/*
 * Passes a category string straight to the repository's UI3 merchandise-group lookup and returns
 * its list unchanged, on the caller's coroutine context.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.filter

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.MerchantId
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository

@Deprecated("")
class ExpirationDatesFilterUI3UseCase(private val repository: ExpirationDatesRepository) {

    suspend operator fun invoke(categoryUI2: String): List<MerchantId> {
        // There is no dispatcher switch here, unlike the non-UI3 filter.
        return repository.getMerchandiseGroupsUI3(categoryUI2)
    }
}
