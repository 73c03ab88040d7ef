/*
 * Sealed Button hierarchy of twelve singleton data objects, each overriding name with a fixed
 * uppercase string. Because the class is sealed, a when expression over ConsumablesButton is
 * exhaustive, so adding an object makes every such when handle it. A data object's toString
 * returns the object name, such as "StoreSelect", and not the name value "SELECT_STORE", so use
 * name wherever the string is needed.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables

import ru.x5.dalnetra.aura.common.analytics.model.Button

sealed class ConsumablesButton : Button() {
    data object AddToCart : ConsumablesButton() {
        override val name: String
            get() = "ADD_TO_CART"
    }

    data object Approve : ConsumablesButton() {
        override val name: String
            get() = "APPROVE"
    }

    data object Category : ConsumablesButton() {
        override val name: String
            get() = "CATEGORY"
    }

    /**
     * The string is the verb "COORDINATE", not the object name Coordination.
     */
    data object Coordination : ConsumablesButton() {
        override val name: String
            get() = "COORDINATE"
    }

    data object CreateOrder : ConsumablesButton() {
        override val name: String
            get() = "CREATE_ORDER"
    }

    data object Navigation : ConsumablesButton() {
        override val name: String
            get() = "NAVIGATION"
    }

    data object RefuseSupply : ConsumablesButton() {
        override val name: String
            get() = "REFUSE_SUPPLY"
    }

    /**
     * Paired with UnselectAllOrders, which reports the opposite action string.
     */
    data object SelectAllOrders : ConsumablesButton() {
        override val name: String
            get() = "SELECT_ALL_ORDERS"
    }

    data object SelectOrder : ConsumablesButton() {
        override val name: String
            get() = "SELECT_ORDER"
    }

    /**
     * The string puts the words in the opposite order to the object name: "SELECT_STORE".
     */
    data object StoreSelect : ConsumablesButton() {
        override val name: String
            get() = "SELECT_STORE"
    }

    data object UnselectAllOrders : ConsumablesButton() {
        override val name: String
            get() = "UNSELECT_ALL_ORDERS"
    }

    data object UpdateQuantity : ConsumablesButton() {
        override val name: String
            get() = "UPDATE_QUANTITY"
    }
}
