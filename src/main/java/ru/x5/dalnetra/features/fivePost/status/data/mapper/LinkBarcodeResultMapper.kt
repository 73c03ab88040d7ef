/*
 * Turns a link barcode response into one of two LinkBarcodeResult outcomes, picked by its
 * needScanBarcodeAgain flag.
 */
package ru.x5.dalnetra.features.fivePost.status.data.mapper

import ru.x5.dalnetra.features.fivePost.status.data.api.response.LinkBarcodeResponse
import ru.x5.dalnetra.features.fivePost.status.domain.model.LinkBarcodeResult

internal object LinkBarcodeResultMapper {

    operator fun invoke(response: LinkBarcodeResponse): LinkBarcodeResult {
        // needScanBarcodeAgain true yields Success and false yields NeedToObtain; no other
        // response field is read.
        return if (response.needScanBarcodeAgain) {
            LinkBarcodeResult.Success
        } else {
            LinkBarcodeResult.NeedToObtain
        }
    }
}
