package ru.x5.mrm.checks.markingCheck.data.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataBarcodeType
import ru.x5.mrm.gk.auth.domain.GKBarcodeType
import ru.x5.mrm.gk.model.barcode.GKBarcodeTypeResponse

internal object DataBarcodeTypeMapper : (GKBarcodeTypeResponse) -> DataBarcodeType {
    override fun invoke(response: GKBarcodeTypeResponse): DataBarcodeType {
        // valueOf is exact and case-sensitive. A type string that is not a GKBarcodeType constant
        // name throws IllegalArgumentException, so else only sees known but unmapped types.
        return when (GKBarcodeType.valueOf(response.type)) {
            GKBarcodeType.ALCOHOL_STAMP -> DataBarcodeType.ALCOHOL_STAMP
            GKBarcodeType.ALCOHOL_BOX -> DataBarcodeType.ALCOHOL_BOX
            GKBarcodeType.TOBACCO_CIS -> DataBarcodeType.CIS
            else -> DataBarcodeType.OTHER
        }
    }
}
