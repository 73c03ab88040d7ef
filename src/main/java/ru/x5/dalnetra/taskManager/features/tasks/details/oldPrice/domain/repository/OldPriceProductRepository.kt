/*
 * Declares the suspend operations on a task's products: loading price checks by barcode,
 * converting them to GkProduct values, saving that list or refreshing it from Gk, and changing one
 * product's price tag type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.DomainPriceCheck
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType

@Deprecated("")
interface OldPriceProductRepository {

    suspend fun loadItemList(barCodeList: List<String>): List<DomainPriceCheck>

    suspend fun updateItemListFromGk(taskId: String)

    suspend fun updateItemTagStatus(
        taskId: String,
        productId: String,
        newPriceTagType: PriceTagType
    )

    suspend fun updateItemList(
        taskId: String,
        productList: List<GkProduct>
    )

    /**
     * Only returns the converted list, so callers such as UpdateProductListUseCase still pass the
     * result to updateItemList to store it.
     */
    suspend fun mapToGkProducts(
        priceChecks: List<DomainPriceCheck>
    ): List<GkProduct>
}
