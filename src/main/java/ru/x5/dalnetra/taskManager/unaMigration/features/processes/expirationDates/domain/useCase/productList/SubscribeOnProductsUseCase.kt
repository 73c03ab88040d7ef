/*
 * Exposes the repository's paged product flow without transformation. The call does not suspend
 * and only returns the Flow; the caller's collection of that flow drives any work.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.productList

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.repository.ExpirationDatesRepository

@Deprecated("")
class SubscribeOnProductsUseCase(private val repository: ExpirationDatesRepository) {

    operator fun invoke(): Flow<PagingState<Product>> = repository.getDataFlow()
}
