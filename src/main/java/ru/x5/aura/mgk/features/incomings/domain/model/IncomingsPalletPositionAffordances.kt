/*
 * Lists the actions a pallet position may allow, each bound to a fixed string exposed through
 * Affordances.value; an alcohol position without UPDATE is classified as needing a stamp.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
enum class IncomingsPalletPositionAffordances(override val value: String) : Affordances {
    FIND_CERT("find-veterinary-certificates"),
    UPDATE("update"),
    ADD_CIS("add-cis"),
    DELETE("delete"),
    CANCEL("cancel"),
    MARKABLE_NULLIFY("markable-nullify")
}
