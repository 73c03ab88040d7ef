/*
 * Holds a single string identifier for a budget banner.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesBudgetTestTags {
    const val BANNER = "ConsumablesBudget_Banner"
}
