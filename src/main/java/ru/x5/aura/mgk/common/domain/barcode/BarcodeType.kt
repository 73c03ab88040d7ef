/*
 * Enumerates the barcode kinds; being @Serializable, each value serializes by its constant name.
 */
package ru.x5.aura.mgk.common.domain.barcode

import kotlinx.serialization.Serializable

@Serializable
enum class BarcodeType {
    ALCOHOL_STAMP,
    ALCOHOL_BOX,
    LABEL, // EAN
    PALLET,
    PRICE_TAG,
    TOBACCO_CIS, // DataMatrix
    ORDER,
    ASSORTMENT_PRICE_TAG,
}
