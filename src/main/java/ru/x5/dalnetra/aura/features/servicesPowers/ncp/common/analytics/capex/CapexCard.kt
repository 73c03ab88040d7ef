/*
 * A closed set of card identifiers for analytics events, each a singleton whose name is a fixed
 * upper-case string.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex

import ru.x5.dalnetra.aura.common.analytics.model.Card

sealed class CapexCard : Card() {
    data object Category : CapexCard() {
        override val name: String = "CATEGORY"
    }

    data object Product : CapexCard() {
        override val name: String = "PRODUCT"
    }

    data object Store : CapexCard() {
        override val name: String = "STORE"
    }
}
