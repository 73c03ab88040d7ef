/*
 * Pairs a PLU string with a flag saying whether it is promo.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

@Deprecated("")
class ItemPromoInfo(
    val plu: String,
    val isPromo: Boolean,
)
