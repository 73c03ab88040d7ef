/*
 * Two banner identifiers; BUDGET_EXCEED_BANNER differs in value from the cart's same-named
 * constant.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesAutoOrderTestTags {
    const val CHECK_TM_BUDGET_BANNER = "ConsumablesAutoOrder_CheckTmBudgetBanner"
    const val BUDGET_EXCEED_BANNER = "ConsumablesAutoOrder_BudgetExceedBanner"
}
