/*
 * Declares the suspend call that looks up a barcode's type and may return null.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api

import ru.x5.dalnetra.aura.common.features.products.data.api.response.GKBarcodeTypeResponse

internal interface BarcodeApi {
    suspend fun getType(barcode: String): GKBarcodeTypeResponse?
}
