/*
 * Lists actions for a single receipt position, each exposing its string as value through
 * Affordances.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
enum class ReceiptPositionAffordances(override val value: String) : Affordances {
    AVAILABLE_DEFECTS("get-available-violation-types"),
    DELETE("delete"),
}
