/*
 * Lists the actions a position without CIS may allow, each tied to its string value through
 * Affordances.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.markable

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
enum class MarkableAlcoholPositionWithoutCisInfoAffordances(override val value: String) : Affordances {
    TAKE_OVER_QUANTITY(value = "take-over-quantity")
}
