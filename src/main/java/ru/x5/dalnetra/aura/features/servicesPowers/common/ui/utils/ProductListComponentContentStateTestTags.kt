/*
 * Tag strings for the counter action and the add-to-cart action in a product list component.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ProductListComponentContentStateTestTags {
    const val COUNTER_ACTION: String = "ProductListComponentContentState_CounterAction"
    const val ADD_TO_CART_ACTION: String = "ProductListComponentContentState_AddToCartAction"
}
