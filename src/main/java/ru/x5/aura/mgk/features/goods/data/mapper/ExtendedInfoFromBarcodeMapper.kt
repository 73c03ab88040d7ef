/*
 * Combines a barcode response and a unit-of-measure code into domain barcode info, giving null
 * unless both values of the pair are present.
 */
package ru.x5.aura.mgk.features.goods.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goods.data.api.model.ExtendedBarcodeResponse
import ru.x5.aura.mgk.features.goods.domain.model.ExtendedPriceTagBarcodeInfo
import ru.x5.aura.mgk.features.goods.domain.model.InfoFromBarcode

class ExtendedInfoFromBarcodeMapper :
    Mapper<Pair<ExtendedBarcodeResponse?, UomCode?>, InfoFromBarcode<ExtendedPriceTagBarcodeInfo>?> {
    override fun map(
        t: Pair<ExtendedBarcodeResponse?, UomCode?>
    ): InfoFromBarcode<ExtendedPriceTagBarcodeInfo>? {
        val barcodeResponse = t.first
        val uomCode = t.second

        // If either value of the pair is missing the result is null, never a partly filled object,
        // so callers must handle null.
        return if (barcodeResponse != null && uomCode != null) {
            // With no expiration value in the response, expirationDate stays null and
            // parseDateTime is not called.
            val expirationDate = barcodeResponse.expirationDateTime?.let { parseDateTime(it) }
            val sourceNetWeight = barcodeResponse.sourceNetWeight
            val priceTagInfo = barcodeResponse.price?.toDouble()?.let {
                ExtendedPriceTagBarcodeInfo(
                    it,
                    barcodeResponse.isLayoutCorrect
                )
            }
            InfoFromBarcode(uomCode, expirationDate, sourceNetWeight, priceTagInfo)
        } else
            null
    }
}
