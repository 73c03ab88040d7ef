/*
 * Converts the data-layer DataBarcodeType to the domain BarcodeType, one constant to the
 * same-named constant.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.DataBarcodeType

internal object BarcodeTypeMapper : (DataBarcodeType) -> BarcodeType by ({
    /**
     * This when has no else branch, so a new DataBarcodeType constant stops compilation until a
     * branch is added here.
     */
    when (it) {
        DataBarcodeType.ALCOHOL -> BarcodeType.ALCOHOL
        DataBarcodeType.ALCOHOL_BOX -> BarcodeType.ALCOHOL_BOX
        DataBarcodeType.TABACCO_CIS -> BarcodeType.TABACCO_CIS
        DataBarcodeType.OTHER -> BarcodeType.OTHER
    }
})
