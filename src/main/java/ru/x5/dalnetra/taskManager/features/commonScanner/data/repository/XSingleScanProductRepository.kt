/*
 * Finds a product for one scanned barcode by asking the product API for price checks on a
 * single-element list. A null response becomes an empty list. Only the first entry is mapped, and
 * when there is no entry the mapper receives null.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.repository

import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.PriceCheckResponsesToProductMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanProductRepository

internal class XSingleScanProductRepository constructor(
    private val productApi: ProductApi,
) : SingleScanProductRepository {

    override suspend fun getProduct(scannedBarcode: String): Product {
        return PriceCheckResponsesToProductMapper(
            productApi.fetchPriceChecks(listOf(scannedBarcode)).orEmpty().firstOrNull()
        )
    }
}
