/*
 * Translates the data-layer barcode type into the domain BarcodeType with matching names.
 */
package ru.x5.mrm.checks.markingCheck.domain.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataBarcodeType
import ru.x5.mrm.checks.markingCheck.domain.model.BarcodeType

object BarcodeTypeMapper : (DataBarcodeType) -> BarcodeType {

    /**
     * No else branch: a new data barcode type breaks compilation until it is mapped here.
     */
    override fun invoke(data: DataBarcodeType): BarcodeType = when (data) {
        DataBarcodeType.ALCOHOL_STAMP -> BarcodeType.ALCOHOL_STAMP
        DataBarcodeType.ALCOHOL_BOX -> BarcodeType.ALCOHOL_BOX
        DataBarcodeType.CIS -> BarcodeType.CIS
        DataBarcodeType.OTHER -> BarcodeType.OTHER
    }
}
