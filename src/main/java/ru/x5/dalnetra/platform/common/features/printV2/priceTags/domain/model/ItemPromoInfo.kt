/*
 * Records whether the item with the given plu is a promo item.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

class ItemPromoInfo(
    val plu: String,
    val isPromo: Boolean
)
