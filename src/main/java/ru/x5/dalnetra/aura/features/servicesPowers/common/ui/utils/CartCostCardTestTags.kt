/*
 * String identifiers for the total, items, installation and delivery entries of a cost card.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object CartCostCardTestTags {
    const val TOTAL = "CartCostCard_Total"
    const val ITEMS = "CartCostCard_Items"
    const val INSTALLATION = "CartCostCard_Installation"
    const val DELIVERY = "CartCostCard_Delivery"
}
