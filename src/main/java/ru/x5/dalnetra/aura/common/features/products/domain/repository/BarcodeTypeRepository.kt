/*
 * Declares a deprecated suspending lookup from a barcode string to a nullable GKBarcodeType.
 */
package ru.x5.dalnetra.aura.common.features.products.domain.repository

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType

@Deprecated("")
interface BarcodeTypeRepository {
    suspend fun getBarcodeType(barcode: String): GKBarcodeType?
}
