/*
 * Holds fixed string tags for the support request list screen's elements, grouped by area; item
 * card tags append the request's entity id, so each card in the list gets distinct tags.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.locators

object SupportRequestListLocators {
    // Screen
    const val SCREEN = "SupportRequestListContent_Screen"

    // Header
    const val BACK_BUTTON = "SupportRequestListContent_BackButton"

    // States
    const val LOADING = "SupportRequestListContent_Loading"
    const val EMPTY_STATE = "SupportRequestListContent_EmptyState"

    // List
    const val LIST = "SupportRequestListContent_List"

    const val LIST_HEADER = "SupportRequestListContent_ListHeader"

    // FAB
    const val CREATE_FAB = "SupportRequestListContent_CreateFab"

    // Item card
    object ItemCard {
        /**
         * For entity id 42 this gives SupportRequestItemContent_Card_42; the item helpers use a
         * different prefix from the screen-level constants.
         */
        fun card(entityId: Long) = "SupportRequestItemContent_Card_$entityId"
        fun entityId(entityId: Long) = "SupportRequestItemContent_EntityId_$entityId"
        fun subject(entityId: Long) = "SupportRequestItemContent_Subject_$entityId"
    }
}
