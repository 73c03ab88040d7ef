/*
 * Declares one sealed Section subtype, a singleton whose name getter returns a fixed string
 * constant.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex

import ru.x5.dalnetra.aura.common.analytics.model.Section

sealed class CapexSection : Section() {
    /**
     * Shares the StoreSection object name with ConsumablesSection but reports the CAPEX-prefixed
     * string instead.
     */
    data object StoreSection : CapexSection() {
        override val name: String
            get() = "ORDERING_CAPEX_STORE_SELECTION"
    }
}
