/*
 * Domain classification of a scanned barcode; BarcodeTypeMapper maps DataBarcodeType onto it
 * one-to-one.
 */
package ru.x5.mrm.checks.markingCheck.domain.model

enum class BarcodeType {
    ALCOHOL_STAMP,
    ALCOHOL_BOX,
    CIS,
    OTHER
}
