/*
 * Predicates over BarcodeType, each true only for a fixed subset of constants.
 */
package ru.x5.aura.mgk.common.domain.barcode

val BarcodeType.isDataMatrix: Boolean
    get() = this == BarcodeType.TOBACCO_CIS

val BarcodeType.isEan: Boolean
    get() = this == BarcodeType.LABEL

/**
 * True for LABEL, PRICE_TAG and TOBACCO_CIS only.
 */
fun BarcodeType.isSearchableTypeForReclamationQuantity(): Boolean =
    when (this) {
        BarcodeType.LABEL, BarcodeType.PRICE_TAG, BarcodeType.TOBACCO_CIS -> true
        else -> false
    }
