/*
 * Holds one classified scan result; PLU and name may be null, and type selects how item states are
 * derived from it.
 */
package ru.x5.mrm.shopEquipmentTask.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.gk.helper.ItemType
import ru.x5.mrm.gk.helper.PriceTagActionType

class GkProduct(
    val plu: String?,
    val name: String?,
    val type: ItemType,
    val priceTagActionType: PriceTagActionType,
    val unit: ProductUnit?
)
