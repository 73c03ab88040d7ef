/*
 * Declares suspending operations for the single-scan flow: resolving a barcode to a Product,
 * saving a product and getting it back with stacks, recording an invalid price tag, and listing
 * movements for a PLU.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.PriceTag
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductWithStacks
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.MovementsItem

interface SingleScanRepository {
    suspend fun getProduct(scannedBarCode: String): Product
    suspend fun addOrUpdateItem(product: Product): ProductWithStacks
    suspend fun addInvalidPriceTag(priceTag: PriceTag)
    suspend fun getMovementItems(plu: String): List<MovementsItem>
}
