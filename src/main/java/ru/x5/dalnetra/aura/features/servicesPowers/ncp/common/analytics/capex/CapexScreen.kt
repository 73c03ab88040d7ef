/*
 * A closed set of screen identifiers for analytics events. Each singleton reports a fixed name
 * that starts with "ORDERING_CAPEX_".
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex

import ru.x5.dalnetra.aura.common.analytics.model.Screen

sealed class CapexScreen : Screen() {
    /**
     * This is separate from CapexButton.Cart; the screen reports "ORDERING_CAPEX_CART" while the
     * button reports "TO_CART".
     */
    data object Cart : CapexScreen() {
        override val name: String = "ORDERING_CAPEX_CART"
    }

    data object Categories : CapexScreen() {
        override val name: String = "ORDERING_CAPEX_CATEGORIES"
    }

    data object Category : CapexScreen() {
        override val name: String = "ORDERING_CAPEX_CATEGORY"
    }

    data object Main : CapexScreen() {
        override val name: String = "ORDERING_CAPEX_MAIN"
    }

    data object OrderRequestDetails : CapexScreen() {
        override val name: String = "ORDERING_CAPEX_ORDER_REQUEST_DETAILS"
    }

    data object OrderRequests : CapexScreen() {
        override val name: String = "ORDERING_CAPEX_ORDER_REQUESTS"
    }

    /**
     * Its own name keeps events from this screen apart from those of OrderRequests.
     */
    data object OrderRequestsCoordination : CapexScreen() {
        override val name: String = "ORDERING_CAPEX_ORDER_REQUESTS_COORDINATION"
    }

    data object ProductDetails : CapexScreen() {
        override val name: String = "ORDERING_CAPEX_PRODUCT_DETAILS"
    }
}
