/*
 * Forwards merchandise group ids to the repository's product load. It returns nothing, so loaded
 * products are read through the repository's data flow.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository

@Deprecated("")
class FetchProductsUseCase(private val repository: ExpirationDatesRepository) {

    suspend operator fun invoke(merchandiseGroupIds: List<String>) {
        repository.fetchProducts(merchandiseGroupIds)
    }
}
