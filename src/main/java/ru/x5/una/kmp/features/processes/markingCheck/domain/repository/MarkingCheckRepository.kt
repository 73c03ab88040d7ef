/*
 * Suspending lookups for the marking check that turn a data matrix string or an item id into
 * domain models.
 */
package ru.x5.una.kmp.features.processes.markingCheck.domain.repository

import ru.x5.una.kmp.features.processes.markingCheck.domain.model.DataProductInfo
import ru.x5.una.kmp.features.processes.markingCheck.domain.model.MarkingProduct

interface MarkingCheckRepository {
    /**
     * The return type is non-null, so there is no empty result.
     */
    suspend fun getInnerMarkingProduct(dataMatrix: String): MarkingProduct
    suspend fun getProductInfo(itemId: String): DataProductInfo
}
