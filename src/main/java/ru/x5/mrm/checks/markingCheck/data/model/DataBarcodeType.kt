/*
 * Barcode categories for marking checks, with OTHER for every unmapped barcode type.
 */
package ru.x5.mrm.checks.markingCheck.data.model

enum class DataBarcodeType {
    ALCOHOL_STAMP, ALCOHOL_BOX, CIS, OTHER
}
