/*
 * Sealed Screen hierarchy of five singletons whose name strings all start with
 * "ORDERING_SUPPLIES_" followed by a screen suffix. The suffix does not always follow the object
 * name, so compare against name, not toString.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables

import ru.x5.dalnetra.aura.common.analytics.model.Screen

sealed class ConsumablesScreen : Screen() {
    data object Cart : ConsumablesScreen() {
        override val name: String
            get() = "ORDERING_SUPPLIES_CART"
    }

    /**
     * This is the only suffix that carries the extra "_TM" ending.
     */
    data object Coordination : ConsumablesScreen() {
        override val name: String
            get() = "ORDERING_SUPPLIES_COORDINATION_TM"
    }

    /**
     * EditOrder reports the catalog string, not an edit-order string.
     */
    data object EditOrder : ConsumablesScreen() {
        override val name: String
            get() = "ORDERING_SUPPLIES_CATALOG"
    }

    data object Main : ConsumablesScreen() {
        override val name: String
            get() = "ORDERING_SUPPLIES_MAIN"
    }

    data object MyRequests : ConsumablesScreen() {
        override val name: String
            get() = "ORDERING_SUPPLIES_MY_REQUESTS"
    }
}
