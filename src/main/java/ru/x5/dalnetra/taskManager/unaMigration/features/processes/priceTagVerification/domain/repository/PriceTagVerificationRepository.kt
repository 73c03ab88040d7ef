/*
 * Declares the suspend data contract through which both price-tag use cases load products by
 * barcode and save a price-tag verification status for each product.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.ProductWithPriceTagStatus

@Deprecated("")
internal interface PriceTagVerificationRepository {
    /**
     * Callers treat a result shorter than the input as barcodes that matched no product.
     */
    suspend fun fetchProducts(barcodes: List<String>): List<Product>
    suspend fun updateProductsPriceTagStatus(products: List<ProductWithPriceTagStatus>)
}
