/*
 * Declares one suspending lookup that turns a scanned barcode into a Product.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product

interface SingleScanProductRepository {
    suspend fun getProduct(scannedBarcode: String): Product
}
