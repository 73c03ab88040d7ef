/*
 * String identifiers for cart content states, a banner and item cards.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object CartComponentContentTestTags {
    /**
     * Same name as the catalog's PULL_TO_REFRESH; the prefix keeps the two values distinct.
     */
    const val PULL_TO_REFRESH = "CartComponentContent_PullToRefresh"
    const val EMPTY_SCREEN = "CartComponentContent_EmptyScreen"
    const val ERROR_SCREEN = "CartComponentContent_ErrorScreen"
    const val LOADING_SCREEN = "CartComponentContent_LoadingScreen"
    const val BANNER = "CartComponentContent_Banner"
    const val ITEM_CARD = "CartComponentContent_ItemCard"
}
