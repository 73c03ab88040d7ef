/*
 * String identifiers for a budget card's title and remainder and for an unavailable budget's
 * available-at text.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesMainTestTags {
    const val BUDGET_CARD_TITLE = "ConsumablesMain_BudgetCardTitle"
    const val BUDGET_CARD_REMAINDER = "ConsumablesMain_BudgetCardRemainder"
    const val UNAVAILABLE_BUDGET_AVAILABLE_AT = "ConsumablesMain_UnavailableBudgetAvailableAt"
}
