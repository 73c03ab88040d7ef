/*
 * Analytics identifiers for bottom sheets; every subclass reports the fragment name "BOTTOM_SHEET"
 * and differs only in its name.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex

import ru.x5.dalnetra.aura.common.analytics.model.Fragment

sealed class CapexBottomSheet : Fragment {
    override val fragmentName: String = "BOTTOM_SHEET"

    data object StoreSelection : CapexBottomSheet() {
        override val name: String = "ORDERING_CAPEX_STORE_SELECTION"
    }
}
