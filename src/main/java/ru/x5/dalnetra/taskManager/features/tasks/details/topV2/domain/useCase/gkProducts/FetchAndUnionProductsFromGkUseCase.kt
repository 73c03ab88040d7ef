/*
 * Collects the PLU of every task product, fetches the matching GK items in one repository call,
 * and merges their data back into the products.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.TopTaskRepository

class FetchAndUnionProductsFromGkUseCase(
    private val topTaskRepository: TopTaskRepository
) {

    suspend operator fun invoke(
        topTaskProducts: List<TopTask.Product>,
        itemsBatchSize: Int?
    ): List<TopTask.Product> {
        // Duplicate PLUs are not removed before the fetch.
        val pluList = topTaskProducts.map(TopTask.Product::plu)
        val gkProducts = topTaskRepository.fetchGkProducts(pluList = pluList, itemsBatchSize = itemsBatchSize)
        return topTaskProducts.unionWithGk(itemsFromGk = gkProducts)
    }
}
