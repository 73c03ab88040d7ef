/*
 * Holds a product's PLU, name and price tag action type, each nullable and null by default.
 */
package ru.x5.mrm.top.domain.model

import ru.x5.mrm.gk.helper.PriceTagActionType

data class GkProduct(
    val plu: String? = null,
    val name: String? = null,
    val priceTagActionType: PriceTagActionType? = null
)
