/*
 * Sealed Section hierarchy of four singletons whose name strings all start with
 * "ORDERING_SUPPLIES_".
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables

import ru.x5.dalnetra.aura.common.analytics.model.Section

sealed class ConsumablesSection : Section() {
    data object Categories : ConsumablesSection() {
        override val name: String
            get() = "ORDERING_SUPPLIES_CATEGORIES"
    }

    data object Info : ConsumablesSection() {
        override val name: String
            get() = "ORDERING_SUPPLIES_INFO"
    }

    data object Requests : ConsumablesSection() {
        override val name: String
            get() = "ORDERING_SUPPLIES_REQUESTS"
    }

    /**
     * Same string as ConsumablesBottomSheet.StoreSelection, so the two differ only by type, not by
     * name.
     */
    data object StoreSection : ConsumablesSection() {
        override val name: String
            get() = "ORDERING_SUPPLIES_STORE_SELECTION"
    }
}
