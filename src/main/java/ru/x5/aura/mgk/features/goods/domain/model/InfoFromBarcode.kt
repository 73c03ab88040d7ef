package ru.x5.aura.mgk.features.goods.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

/**
 * What a scanned barcode itself tells about the goods: their unit, the expiration date, the net
 * weight and the price-tag data that the barcode carries.
 */
@Serializable
data class InfoFromBarcode<T : AbsPriceTagBarcodeInfo>(
    val uomCode: UomCode,
    val expirationDateTime: LocalDateTime?,
    val sourceNetWeight: Double?,
    val absPriceTagBarcodeInfo: T?,
) {
    /**
     * The net weight as a quantity of the goods: only weighed goods (kilograms) are counted by it,
     * piece goods give null.
     */
    val normalizedNetWeight: Double?
        get() = sourceNetWeight?.takeIf { uomCode == UomCode.KG }
}
