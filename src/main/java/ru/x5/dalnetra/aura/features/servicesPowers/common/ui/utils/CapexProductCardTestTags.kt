/*
 * String constants for the PLU, title and total price texts of a product card.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object CapexProductCardTestTags {
    const val PLU_TEXT = "CapexProductCard_PluText"
    const val TITLE_TEXT = "CapexProductCard_TitleText"
    const val TOTAL_PRICE_TEXT = "CapexProductCard_TotalPriceText"
}
