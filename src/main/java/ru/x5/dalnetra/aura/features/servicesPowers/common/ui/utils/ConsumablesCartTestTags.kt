/*
 * String identifiers for the consumables cart screen, from toolbar buttons and budget info to
 * group headers and submit.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesCartTestTags {
    const val BACK_BUTTON = "ConsumablesCart_BackButton"
    const val MENU_BUTTON = "ConsumablesCart_MenuButton"
    const val BUDGET_EXCEED_BANNER = "ConsumablesCart_BudgetExceedBanner"
    const val AVAILABLE_BUDGET = "ConsumablesCart_AvailableBudget"
    const val DELIVERY_DATE = "ConsumablesCart_DeliveryDate"
    const val CHOOSE_MONTH_BUTTON = "ConsumablesCart_ChooseMonthButton"
    /**
     * This value is a leading part of the two values below, so a prefix match on it also catches
     * them.
     */
    const val GROUP_HEADER = "ConsumablesCart_GroupHeader"
    const val GROUP_HEADER_MONTH = "ConsumablesCart_GroupHeaderMonth"
    const val GROUP_HEADER_SUM = "ConsumablesCart_GroupHeaderSum"
    const val ACCORDION = "ConsumablesCart_Accordion"
    const val SUBMIT_BUTTON = "ConsumablesCart_SubmitButton"
}
