/*
 * Declares four barcode categories as a closed set of enum constants.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model

enum class BarcodeType {
    CIS,
    ALCOHOL_BOX,
    ALCOHOL_STAMP,
    OTHER,
}
