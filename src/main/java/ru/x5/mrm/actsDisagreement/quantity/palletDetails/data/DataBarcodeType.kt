/*
 * Barcode kinds, where OTHER covers anything outside the three named ones.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.data

enum class DataBarcodeType {
    ALCOHOL, ALCOHOL_BOX, TABACCO_CIS, OTHER
}
