/*
 * Runs three product use cases in a fixed chain: the first builds a product list from the task's
 * products and an optional batch size, and each later step receives only the previous step's
 * returned list. The final step's list is what callers get.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.products

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.FetchAndUnionProductsFromGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.FilterAndUpdateHadSalesUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.FilterAndUpdateZeroStockOrPriceUseCase

class FetchAndUpdateProductsFromGkUseCase(
    private val fetchAndUnionProductsFromGkUseCase: FetchAndUnionProductsFromGkUseCase,
    private val filterAndUpdateZeroStockOrPriceUseCase: FilterAndUpdateZeroStockOrPriceUseCase,
    private val filterAndUpdateHadSalesUseCase: FilterAndUpdateHadSalesUseCase
) {
    /**
     * The arguments are passed through as given to the called use cases.
     */
    suspend operator fun invoke(
        sapId: String,
        taskId: String,
        topTaskProducts: List<TopTask.Product>,
        itemsBatchSize: Int?
    ): List<TopTask.Product> {
        // A null itemsBatchSize is passed on unchanged, so the called use case decides how to
        // handle it.
        return fetchAndUnionProductsFromGkUseCase(topTaskProducts, itemsBatchSize).let {
            filterAndUpdateZeroStockOrPriceUseCase(sapId, taskId, it)
        }.let {
            // This step sees only the products the stock-or-price step returned, so swapping the
            // two steps would change what each one receives.
            filterAndUpdateHadSalesUseCase(sapId, taskId, it)
        }
    }
}
