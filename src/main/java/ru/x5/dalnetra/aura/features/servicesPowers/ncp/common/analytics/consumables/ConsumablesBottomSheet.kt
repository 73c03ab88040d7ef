/*
 * Sealed Fragment implementation where every subtype inherits fragmentName "BOTTOM_SHEET" and
 * supplies its own name string.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables

import ru.x5.dalnetra.aura.common.analytics.model.Fragment

sealed class ConsumablesBottomSheet : Fragment {
    override val fragmentName: String
        get() = "BOTTOM_SHEET"

    /**
     * Returns the same string as ConsumablesSection.StoreSection, so only the type tells the two
     * apart.
     */
    data object StoreSelection : ConsumablesBottomSheet() {
        override val name: String
            get() = "ORDERING_SUPPLIES_STORE_SELECTION"
    }
}
