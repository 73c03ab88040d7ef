/*
 * Declares a suspending barcode placement lookup that may yield null, plus its relative endpoint
 * path.
 */
package ru.x5.aura.mgk.common.data.barcode.api

import ru.x5.aura.mgk.common.data.barcode.api.model.BarcodePlacementResponse

interface BarcodeApi {
    suspend fun resolveBarcode(barcode: String): BarcodePlacementResponse?

    object Urls {
        fun barcode(): String = "api/barcode-placement"
    }
}
