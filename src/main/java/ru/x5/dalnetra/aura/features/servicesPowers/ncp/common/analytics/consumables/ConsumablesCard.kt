/*
 * Sealed Card hierarchy with two singletons whose name getters return fixed strings.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.consumables

import ru.x5.dalnetra.aura.common.analytics.model.Card

sealed class ConsumablesCard : Card() {
    /**
     * Order reports "REQUEST", not "ORDER", so code matching on the string must use that value.
     */
    data object Order : ConsumablesCard() {
        override val name: String
            get() = "REQUEST"
    }

    data object Store : ConsumablesCard() {
        override val name: String
            get() = "STORE"
    }
}
