/*
 * Describes a scanned item by PLU and name; an action type marks it as a price tag.
 */
package ru.x5.mrm.top.v2.domain

import ru.x5.mrm.gk.helper.PriceTagActionType

data class ScannedProductOrPriceTag(
    val plu: String,
    val name: String,
    val priceTagActionType: PriceTagActionType? = null
) {
    /**
     * Both flags depend only on whether the action type is null, so exactly one is true.
     */
    val isProduct get() = priceTagActionType == null
    val isPriceTag get() = priceTagActionType != null
}
