/*
 * Forwards a list of ids to the repository's refresh and returns nothing; refreshed products are
 * observed through the repository's data flow.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository

@Deprecated("")
class RefreshProductsUseCase(private val repository: ExpirationDatesRepository) {

    suspend operator fun invoke(ids: List<String>) {
        repository.refresh(ids)
    }
}
