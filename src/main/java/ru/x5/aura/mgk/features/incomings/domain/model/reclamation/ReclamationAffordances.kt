/*
 * Enumerates reclamation actions; each constant holds the string value required by the shared
 * Affordances interface, and the enum is marked serializable for kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

@Serializable
enum class ReclamationAffordances(override val value: String) : Affordances {
    RECLAMATION_FINISHABLE("finish"),
    RECLAMATION_RELEASABLE("release"),
    RECLAMATION_EDITABLE("update"),
    RECLAMATION_INFO_EDITABLE("update-incoming"),
    CAN_ADD_AND_FIND_POSITION("add-find-position"),
    CAN_DELETE_NO_DIFFERENCE_POSITION("delete-no-difference-position"),
}
