/*
 * Holds the test tag strings for the main screen's loading and error screens, cards, titles and
 * back button, so the content code and UI tests refer to the same constants.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.utils

internal object MainComponentContentTestTags {
    /**
     * Every value is the MainComponentContent_ prefix followed by the element name.
     */
    const val LOADING_SCREEN = "MainComponentContent_LoadingScreen"
    const val ERROR_SCREEN = "MainComponentContent_ErrorScreen"
    const val ORDERS_CARD = "MainComponentContent_OrdersCard"
    const val ORDERS_TITLE = "MainComponentContent_OrdersTitle"
    const val USEFUL_INFORMATION_TITLE =
        "MainComponentContent_UsefulInformationTitle"
    const val BUDGET_ITEMS_TITLE =
        "MainComponentContent_BudgetItemsTitle"
    const val BACK_BUTTON = "MainComponentContent_BackButton"
    const val INFO_CENTER_CARD = "MainComponentContent_InfoCenterCard"
    /**
     * The unavailable budget card has its own tag, separate from BUDGET_CARD, so tests can tell
     * which budget card is shown.
     */
    const val UNAVAILABLE_BUDGET_CARD =
        "MainComponentContent_UnavailableBudgetCard"
    const val BUDGET_CARD = "MainComponentContent_BudgetCard"
}
