/*
 * Fixed set of named barcode kinds, declared as enum constants.
 */
package ru.x5.mrm.gk.auth.domain

enum class GKBarcodeType {
    ALCOHOL_BOX,
    ALCOHOL_STAMP,
    LABEL,
    PALLET,
    PRICE_TAG,
    TOBACCO_CIS,
    ORDER,

    //Уценка
    MARKDOWN
}
