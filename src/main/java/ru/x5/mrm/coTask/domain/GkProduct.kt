/*
 * Carries a product's PLU, name and price tag action, each nullable.
 */
package ru.x5.mrm.coTask.domain

import ru.x5.mrm.gk.helper.PriceTagActionType

data class GkProduct(
        val plu: String? = null,
        val name: String? = null,
        val priceTagActionType: PriceTagActionType? = null)
