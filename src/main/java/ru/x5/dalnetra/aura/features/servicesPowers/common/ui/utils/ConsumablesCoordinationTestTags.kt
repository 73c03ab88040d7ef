/*
 * String identifiers for a coordination screen: budget and total figures, an over-budget marker,
 * store cards with their parts, confirm, select-all, and empty and error states.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesCoordinationTestTags {
    const val AVAILABLE_BUDGET = "ConsumablesCoordination_AvailableBudget"
    const val TOTAL_SUM = "ConsumablesCoordination_TotalSum"
    const val BUDGET_OVER = "ConsumablesCoordination_BudgetOver"
    /**
     * STORE_CARD is a leading part of every STORE_CARD_ value below, so a prefix match on it also
     * catches them.
     */
    const val STORE_CARD = "ConsumablesCoordination_StoreCard"
    const val STORE_CARD_CHECKBOX = "ConsumablesCoordination_StoreCardCheckbox"
    const val STORE_CARD_NUMBER = "ConsumablesCoordination_StoreCardNumber"
    const val STORE_CARD_NAME = "ConsumablesCoordination_StoreCardName"
    const val STORE_CARD_SUM = "ConsumablesCoordination_StoreCardSum"
    const val CONFIRM_BUTTON = "ConsumablesCoordination_ConfirmButton"
    const val EMPTY_STATE = "ConsumablesCoordination_EmptyState"
    const val ERROR_STATE = "ConsumablesCoordination_ErrorState"
    const val SELECT_ALL = "ConsumablesCoordination_SelectAll"
}
