/*
 * Tells a product scan from a price tag scan; both carry an optional selling price, and only the
 * price tag also carries an action type.
 */
package ru.x5.mrm.task.planogram.ui.model

import ru.x5.mrm.gk.helper.PriceTagActionType

sealed class ScannedType {
    class Product(val sellingPrice: Float?) : ScannedType()
    class PriceTag(val priceTagActionType: PriceTagActionType, val sellingPrice: Float?) : ScannedType()
}
