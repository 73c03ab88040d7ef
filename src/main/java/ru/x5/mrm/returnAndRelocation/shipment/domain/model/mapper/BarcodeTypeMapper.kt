/*
 * Converts a data-layer barcode type to the domain constant of the same name.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataBarcodeType
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.BarcodeType

object BarcodeTypeMapper : (DataBarcodeType) -> BarcodeType {
    /**
     * With no else branch, adding a DataBarcodeType constant breaks compilation here until it is
     * mapped.
     */
    override fun invoke(dataType: DataBarcodeType): BarcodeType = when (dataType) {
        DataBarcodeType.CIS -> BarcodeType.CIS
        DataBarcodeType.ALCOHOL_BOX -> BarcodeType.ALCOHOL_BOX
        DataBarcodeType.ALCOHOL_STAMP -> BarcodeType.ALCOHOL_STAMP
        DataBarcodeType.OTHER -> BarcodeType.OTHER
    }
}
