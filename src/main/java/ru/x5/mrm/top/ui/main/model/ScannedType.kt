/*
 * Tells a product scan apart from a price tag scan, which carries its action type.
 */
package ru.x5.mrm.top.ui.main.model

import ru.x5.mrm.gk.helper.PriceTagActionType

sealed class ScannedType {

    object Product : ScannedType()

    class PriceTag(val priceTagActionType: PriceTagActionType) : ScannedType()
}
