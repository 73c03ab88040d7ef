/*
 * Tag strings for product cards, the placeholder and the error screen of a product list.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ProductListContentStateTestTags {
    const val PRODUCT_CARD: String = "ProductListContentState_ProductCard"
    const val PLACEHOLDER: String = "ProductListContentState_Placeholder"
    const val ERROR_SCREEN: String = "ProductListContentState_ErrorScreen"
}
