/*
 * Maps a barcode type response to DataBarcodeType by uppercasing its type string and matching it
 * against three known names, with everything else becoming OTHER.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.GKBarcodeTypeResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.DataBarcodeType

@Deprecated("")
internal object DataBarcodeTypeMapper {
    private const val TOBACCO_CIS = "TOBACCO_CIS"
    private const val ALCOHOL_STAMP = "ALCOHOL_STAMP"
    private const val ALCOHOL_BOX = "ALCOHOL_BOX"

    operator fun invoke(response: GKBarcodeTypeResponse) =
        when(response.type.uppercase()) {
            // The response name TOBACCO_CIS maps to the shorter CIS constant, so only that
            // spelling, in any letter case, selects CIS.
            TOBACCO_CIS -> DataBarcodeType.CIS
            ALCOHOL_STAMP -> DataBarcodeType.ALCOHOL_STAMP
            ALCOHOL_BOX -> DataBarcodeType.ALCOHOL_BOX
            else -> DataBarcodeType.OTHER
        }
}
