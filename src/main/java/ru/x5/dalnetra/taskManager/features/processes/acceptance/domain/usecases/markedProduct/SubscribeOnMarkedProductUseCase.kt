/*
 * Returns the repository's flow of marked product values for one item id as it is. The itemId goes
 * straight to subscribeOnPositionWithArrival, and nothing here collects the flow.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct.MarkedProduct
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.MarkedProductRepository

@Deprecated("")
class SubscribeOnMarkedProductUseCase(
    private val repository: MarkedProductRepository,
) {
    operator fun invoke(itemId: String): Flow<MarkedProduct> = repository.subscribeOnPositionWithArrival(itemId)
}
