/*
 * Enum of string keys, each exposed through the Affordances value property and serializable with
 * kotlinx.serialization; the tobacco entries use "cis" in their keys even though their names say
 * STAMP.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
enum class ReclamationPalletPositionAffordances(override val value: String) : Affordances {
    POSITION_DELETABLE("delete"),
    POSITION_MANUALLY_EDITABLE("update"),
    CAN_ADD_ALCOHOL_STAMP("add-alcohol-stamp"),
    CAN_REMOVE_ALCOHOL_STAMP("remove-alcohol-stamp"),
    CAN_ADD_TOBACCO_STAMP("add-tobacco-cis"),
    CAN_REMOVE_TOBACCO_STAMP("remove-tobacco-cis")
}
