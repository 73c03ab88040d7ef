/*
 * Translates a data-layer barcode kind into the domain BarcodeType, each constant going to the
 * constant of the same name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataBarcodeType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.BarcodeType

@Deprecated("")
internal object BarcodeTypeMapper {

    /**
     * The when covers every constant and has no else, so a new DataBarcodeType constant stops
     * compilation here until it gets a branch.
     */
    operator fun invoke(dataType: DataBarcodeType): BarcodeType = when (dataType) {
        DataBarcodeType.CIS -> BarcodeType.CIS
        DataBarcodeType.ALCOHOL_BOX -> BarcodeType.ALCOHOL_BOX
        DataBarcodeType.ALCOHOL_STAMP -> BarcodeType.ALCOHOL_STAMP
        DataBarcodeType.OTHER -> BarcodeType.OTHER
    }
}
