/*
 * A closed set of button identifiers for analytics events. Each one is a singleton with a fixed
 * name string, and because the class is sealed, a when over them can be exhaustive.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class CapexButton : Button() {
    data object AddToCart : CapexButton() {
        override val name: String = "ADD_TO_CART"
    }

    data object Approve : CapexButton() {
        override val name: String = "APPROVE"
    }

    /**
     * The reported name is "TO_CART", not the object's name.
     */
    data object Cart : CapexButton() {
        override val name: String = "TO_CART"
    }

    data object Categories : CapexButton() {
        override val name: String = "CATEGORIES"
    }

    data object OrderRequests : CapexButton() {
        override val name: String = "ORDER_REQUESTS"
    }

    data object QuantityChange : CapexButton() {
        override val name: String = "QUANTITY_CHANGE"
    }

    data object Reject : CapexButton() {
        override val name: String = "REJECT"
    }

    data object RequestOrder : CapexButton() {
        override val name: String = "REQUEST_ORDER"
    }

    /**
     * This is separate from CapexBottomSheet.StoreSelection and reports "STORE_SELECTION" instead
     * of the sheet's name.
     */
    data object StoreSelection : CapexButton() {
        override val name: String = "STORE_SELECTION"
    }
}
