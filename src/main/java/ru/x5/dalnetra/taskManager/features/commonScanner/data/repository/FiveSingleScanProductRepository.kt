/*
 * Looks up a single scanned product by fetching the item for the barcode from the product API with
 * a fixed list of expand fields, then turning the response into a domain Product through the
 * mapper.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.repository

import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.GetItemResponseToProductMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanProductRepository

internal class FiveSingleScanProductRepository(private val productApi: ProductApi) :
    SingleScanProductRepository {

    /**
     * Nothing here catches errors, so any failure from fetchItem or the mapper reaches the caller.
     */
    override suspend fun getProduct(scannedBarcode: String): Product {
        return GetItemResponseToProductMapper(
            productApi.fetchItem(
                scannedBarcode,
                GET_PRICE_CHECK_TO_GET_ITEM_FIVE_EXPAND,
            )
        )
    }
}
