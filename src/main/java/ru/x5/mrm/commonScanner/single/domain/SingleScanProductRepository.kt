/*
 * Declares a suspending lookup that turns a scanned barcode string into a Product.
 */
package ru.x5.mrm.commonScanner.single.domain

import ru.x5.mrm.commonScanner.single.domain.model.Product

interface SingleScanProductRepository {
    suspend fun getProduct(scannedBarcode: String): Product
}
