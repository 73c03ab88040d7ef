/*
 * Builds InfoFromBarcode from a short barcode response together with a unit of measure code. It
 * returns null when either half of the pair is missing.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goods.domain.model.InfoFromBarcode
import ru.x5.aura.mgk.features.goods.domain.model.PriceTagBarcodeInfo
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ShortBarcodeResponse
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class ShortInfoFromBarcodeMapper : Mapper<Pair<ShortBarcodeResponse?, UomCode?>, InfoFromBarcode<PriceTagBarcodeInfo>?> {

    override fun map(
        t: Pair<ShortBarcodeResponse?, UomCode?>
    ): InfoFromBarcode<PriceTagBarcodeInfo>? {
        val responseBarcode = t.first
        val uomCode = t.second
        return if (responseBarcode != null && uomCode != null) {
            // Parsed with the shared LocalDateTimeFormat pattern with no try/catch here, so a
            // malformed string throws out of map. An absent string leaves expirationDateTime null.
            val expirationDateTime = responseBarcode.expirationDateTime?.let {
                LocalDateTime.parse(
                    input = it,
                    format = LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss,
                )
            }
            val sourceNetWeight = responseBarcode.sourceNetWeight
            // Price info is created only when a price is present; otherwise absPriceTagBarcodeInfo
            // is null.
            val absPriceTagBarcodeInfo = responseBarcode.price?.let {
                PriceTagBarcodeInfo(price = it)
            }
            InfoFromBarcode(
                uomCode = uomCode,
                expirationDateTime = expirationDateTime,
                sourceNetWeight = sourceNetWeight,
                absPriceTagBarcodeInfo = absPriceTagBarcodeInfo,
            )
        } else {
            null
        }
    }
}
