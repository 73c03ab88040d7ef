package ru.x5.mrm.checks.markingCheck.data.model.mapper

import ru.x5.mrm.checks.markingCheck.data.model.DataBarcodeType
import ru.x5.mrm.gk.auth.domain.GKBarcodeType
import ru.x5.mrm.gk.model.barcode.GKBarcodeTypeResponse

internal object DataBarcodeTypeMapper : (GKBarcodeTypeResponse) -> DataBarcodeType {
    override fun invoke(response: GKBarcodeTypeResponse): DataBarcodeType {
        // The name lookup is exact and case-sensitive. A type string that is not a GKBarcodeType constant
        // name yields null, so else sees both unknown and known but unmapped types.
        return when (GKBarcodeType.values().firstOrNull { it.name == response.type }) {
            GKBarcodeType.ALCOHOL_STAMP -> DataBarcodeType.ALCOHOL_STAMP
            GKBarcodeType.ALCOHOL_BOX -> DataBarcodeType.ALCOHOL_BOX
            GKBarcodeType.TOBACCO_CIS -> DataBarcodeType.CIS
            else -> DataBarcodeType.OTHER
        }
    }
}
