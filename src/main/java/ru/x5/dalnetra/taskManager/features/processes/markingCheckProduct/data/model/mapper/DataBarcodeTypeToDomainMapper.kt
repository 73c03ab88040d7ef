/*
 * Translates a data-layer DataBarcodeType into the domain BarcodeType, matching each constant to
 * the one with the same name.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.DataBarcodeType
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.BarcodeType

@Deprecated("")
object DataBarcodeTypeToDomainMapper {
    operator fun invoke(barcodeType: DataBarcodeType) =
        when(barcodeType) {
            DataBarcodeType.ALCOHOL_STAMP -> BarcodeType.ALCOHOL_STAMP
            DataBarcodeType.ALCOHOL_BOX -> BarcodeType.ALCOHOL_BOX
            DataBarcodeType.CIS -> BarcodeType.CIS
            DataBarcodeType.OTHER -> BarcodeType.OTHER
        }
}
