/*
 * Resolves product info for an item id on the IO dispatcher and returns the repository's nullable
 * result.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.DataProductInfo

@Deprecated("")
class ExpirationDatesBarcodeUseCase(private val repository: ExpirationDatesRepository) {

    suspend operator fun invoke(itemId: String): DataProductInfo? {
        // Switching to IO keeps the repository call off the caller's dispatcher; the value is
        // returned unchanged.
        return withContext(Dispatchers.IO) {
            repository.getProductInfo(itemId)
        }
    }
}
