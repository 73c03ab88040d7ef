/*
 * String identifiers for a budget month, the available budget value, the order price value and an
 * over-budget marker.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesPriceAndBudgetsTestTags {
    const val BUDGET_MONTH = "ConsumablesPriceAndBudgets_BudgetMonth"
    const val AVAILABLE_BUDGET_VALUE = "ConsumablesPriceAndBudgets_AvailableBudgetValue"
    const val ORDER_PRICE_VALUE = "ConsumablesPriceAndBudgets_OrderPriceValue"
    const val BUDGET_OVER = "ConsumablesPriceAndBudgets_BudgetOver"
}
