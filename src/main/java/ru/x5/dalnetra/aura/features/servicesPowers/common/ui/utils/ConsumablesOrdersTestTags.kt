/*
 * String identifiers for an orders list: back button, title and an order card with its status,
 * expense group, number, item quantity, creation time and total.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesOrdersTestTags {
    const val BACK_BUTTON = "ConsumablesOrders_BackButton"
    const val TITLE = "ConsumablesOrders_Title"
    /**
     * ORDER_CARD begins every ORDER_CARD_ value below, so prefix matches on it include them.
     */
    const val ORDER_CARD = "ConsumablesOrders_OrderCard"
    const val ORDER_CARD_STATUS = "ConsumablesOrders_OrderCardStatus"
    const val ORDER_CARD_EXPENSE_GROUP = "ConsumablesOrders_OrderCardExpenseGroup"
    const val ORDER_CARD_NUMBER = "ConsumablesOrders_OrderCardNumber"
    const val ORDER_CARD_ITEM_QUANTITY = "ConsumablesOrders_OrderCardItemQuantity"
    const val ORDER_CARD_CREATED_AT = "ConsumablesOrders_OrderCardCreatedAt"
    const val ORDER_CARD_TOTAL_SUM = "ConsumablesOrders_OrderCardTotalSum"
}
