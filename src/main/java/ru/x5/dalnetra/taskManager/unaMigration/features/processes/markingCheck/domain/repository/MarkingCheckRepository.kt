/*
 * Declares the suspending data source for marking checks: product info looked up by item id, and
 * the marking product for a data matrix string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.DataProductInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.MarkingProduct

@Deprecated(message = "")
interface MarkingCheckRepository {

    /**
     * Only this lookup can return null; getInnerMarkingProduct always returns a product.
     */
    suspend fun getProductInfo(itemId: String): DataProductInfo?
    suspend fun getInnerMarkingProduct(dataMatrix: String): MarkingProduct
}
