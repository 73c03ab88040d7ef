/*
 * Deprecated enum listing eight barcode kinds, such as alcohol stamps, pallets and price tags.
 */
package ru.x5.dalnetra.aura.common.features.products.domain.model

/**
 * Типы баркодов ГК
 */
@Deprecated("")
enum class GKBarcodeType {
    ALCOHOL_BOX,

    ALCOHOL_STAMP,

    LABEL,

    PALLET,

    PRICE_TAG,

    TOBACCO_CIS,

    ORDER,

    MARKDOWN
}
