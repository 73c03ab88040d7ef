/*
 * String identifiers for a create-order bottom bar.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesCreateOrderBottomBarTestTags {
    /**
     * Bare prefix without a suffix; it also begins the other two values.
     */
    const val ROOT = "ConsumablesCreateOrderBottomBar"
    const val TO_CART_BUTTON = "ConsumablesCreateOrderBottomBar_ToCartButton"
    const val TOTAL_COST = "ConsumablesCreateOrderBottomBar_TotalCost"
}
