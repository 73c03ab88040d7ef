/*
 * Fetches the GK item for a single PLU through the list-based repository call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.product.TopTaskGkItemProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.TopTaskRepository

class FetchProductGkUseCase(
    private val topTaskRepository: TopTaskRepository
) {

    suspend operator fun invoke(plu: String): TopTaskGkItemProduct? {
        // The batch size is left out, so the parameter's default applies. An empty response yields
        // null.
        return topTaskRepository.fetchGkProducts(pluList = listOf(plu)).firstOrNull()
    }

}
