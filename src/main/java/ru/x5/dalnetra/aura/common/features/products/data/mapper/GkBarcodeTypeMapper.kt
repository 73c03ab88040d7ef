/*
 * Turns a barcode type string into a GKBarcodeType by exact, case-sensitive comparison with eight
 * known names, and throws IllegalArgumentException for anything else.
 */
package ru.x5.dalnetra.aura.common.features.products.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType

object GkBarcodeTypeMapper {
    operator fun invoke(type: String): GKBarcodeType {
        // Any new GKBarcodeType constant needs its own string branch here, because every unlisted
        // string throws instead of getting a default.
        return when (type) {
            "PALLET" -> GKBarcodeType.PALLET
            "ALCOHOL_BOX" -> GKBarcodeType.ALCOHOL_BOX
            "LABEL" -> GKBarcodeType.LABEL
            "ORDER" -> GKBarcodeType.ORDER
            "TOBACCO_CIS" -> GKBarcodeType.TOBACCO_CIS
            "PRICE_TAG" -> GKBarcodeType.PRICE_TAG
            "MARKDOWN" -> GKBarcodeType.MARKDOWN
            "ALCOHOL_STAMP" -> GKBarcodeType.ALCOHOL_STAMP
            else -> throw IllegalArgumentException("Unknown barcode type: $type")
        }
    }
}
