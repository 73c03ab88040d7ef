/*
 * Holds a product's PLU, name and price tag action, each optional and null by default.
 */
package ru.x5.mrm.manualTask.domain

import ru.x5.mrm.gk.helper.PriceTagActionType

data class GkProduct(
    val plu: String? = null,
    val name: String? = null,
    val priceTagActionType: PriceTagActionType? = null,
)
