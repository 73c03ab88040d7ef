/*
 * Turns a short barcode response and a unit-of-measure code into domain barcode info for goods
 * return. The expiration string is parsed with the day-month-year time pattern, and the price, if
 * present, becomes a price-tag entry.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goods.domain.model.InfoFromBarcode
import ru.x5.aura.mgk.features.goods.domain.model.PriceTagBarcodeInfo
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.ShortBarcodeResponse
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

class ShortInfoFromBarcodeMapper : Mapper<Pair<ShortBarcodeResponse?, UomCode?>, InfoFromBarcode<PriceTagBarcodeInfo>?> {

    override fun map(t: Pair<ShortBarcodeResponse?, UomCode?>): InfoFromBarcode<PriceTagBarcodeInfo>? {
        // Both halves of the pair are required, so a null response or a null unit code yields null
        // rather than a partial result.
        val barcode = t.first ?: return null
        val uomCode = t.second ?: return null
        // The expiration string is parsed without runCatching, so a malformed value throws out of
        // map instead of becoming null.
        return InfoFromBarcode(
            uomCode = uomCode,
            expirationDateTime = barcode.expirationDateTime?.let { LocalDateTime.parse(it, LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss) },
            sourceNetWeight = barcode.sourceNetWeight,
            absPriceTagBarcodeInfo = barcode.price?.let { PriceTagBarcodeInfo(price = it.toDouble()) },
        )
    }
}
