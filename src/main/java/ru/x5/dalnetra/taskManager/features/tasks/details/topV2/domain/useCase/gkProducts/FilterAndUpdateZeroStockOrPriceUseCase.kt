/*
 * Drops from a task's product list every product with missing or zero stock or selling price.
 * Before returning the remaining products in their original order, it marks each dropped product
 * as excluded in the repository.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.repository.TopTaskRepository

class FilterAndUpdateZeroStockOrPriceUseCase(
    private val topTaskRepository: TopTaskRepository,
) {
    suspend operator fun invoke(
        sapId: String,
        taskId: String,
        topTaskProducts: List<TopTask.Product>,
    ): List<TopTask.Product> {
        // The same predicate is reused on return, so the products sent to the repository and the
        // products returned never overlap.
        val productsWithoutPriceAndStock = topTaskProducts.filter { it.isZeroPriceOrStock() }

        productsWithoutPriceAndStock.forEach {
            // The suspend calls run one after another, so an exception from any call ends the
            // invocation and no list is returned.
            topTaskRepository.setProductStatus(
                sapId,
                taskId,
                it.id,
                TopTaskProductStatusShelf.EXCLUDED_DUE_ZERO_STOCK_OR_PRICE,
                it.stock ?: 0f,
            )
        }

        return topTaskProducts.filterNot { it.isZeroPriceOrStock() }
    }

    /**
     * Null and an exact zero count the same for both fields, and negative values pass.
     */
    private fun TopTask.Product.isZeroPriceOrStock(): Boolean =
        stock == null || stock == 0f || sellingPrice == null || sellingPrice == 0f
}
