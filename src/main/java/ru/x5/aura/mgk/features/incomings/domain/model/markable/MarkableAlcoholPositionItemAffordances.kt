/*
 * Lists the affordances a markable alcohol line item can carry, each tied to the string value it
 * has in serialized data.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.markable

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
enum class MarkableAlcoholPositionItemAffordances(override val value: String): Affordances {
    ADD_CIS("add-cis"),
    ENTER_PRODUCTION_DATE("enter-production-date"),
    ENTER_ACTUAL_QUANTITY("enter-actual-quantity"),
    ADD_WITHOUT_CIS("add-without-cis")
}
