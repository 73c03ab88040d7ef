/*
 * Enumerates the barcode kinds used by the domain layer, including OTHER.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

enum class BarcodeType {
    ALCOHOL,
    ALCOHOL_BOX,
    TABACCO_CIS,
    OTHER
}
