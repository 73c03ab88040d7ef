/*
 * Holds one reclamation linked to an incoming delivery and derives its permission flags from the
 * status and the affordance list once, at construction. Because they are computed then, a `copy`
 * with new affordances or status recomputes them.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class Reclamation(
    val id: Long,
    val reclamationNumber: String?,
    val type: ReclamationType,
    val ttnNumber: String,
    val supplierName: String?,
    val creationDate: LocalDate?,
    val releaseDate: LocalDate?,
    val status: ReclamationStatus?,
    val reclamationInfoCompletenessStatus: ReclamationInfoCompletenessStatus,
    val incomingId: Long,
    val contactless: Boolean?,
    val driverInvolved: Boolean?,
    val itemsType: ReclamationItemsType?,
    val affordances: List<ReclamationAffordance>?,
) {
    /**
     * Archive membership depends only on whether the status is in the `defaultForArchive` set, not
     * on any date.
     */
    val isArchive = status in ReclamationStatus.defaultForArchive
    /**
     * A null affordance list makes this flag and every other affordance-based flag false.
     */
    val isEditable = affordances?.contains(ReclamationAffordance.RECLAMATION_EDITABLE) ?: false
    val isInfoEditable = affordances?.contains(ReclamationAffordance.RECLAMATION_INFO_EDITABLE) ?: false
    val isFinishable = affordances?.contains(ReclamationAffordance.RECLAMATION_FINISHABLE) ?: false
    val isRelesable = affordances?.contains(ReclamationAffordance.RECLAMATION_RELEASABLE) ?: false
    /**
     * Depends on status alone, ignoring affordances, so it can be true while `isEditable` is
     * false.
     */
    val isAttachable = status == ReclamationStatus.CREATED

    /**
     * True only when info is editable and still NOT_COMPLETE; editable but complete info gives
     * false.
     */
    val isInfoCorrectionRequired =
        isInfoEditable && reclamationInfoCompletenessStatus == ReclamationInfoCompletenessStatus.NOT_COMPLETE

    /**
     * Like the flags above, false when affordances is null.
     */
    val canSearchAndAdd = affordances?.contains(ReclamationAffordance.CAN_ADD_AND_FIND_POSITION) ?: false
    val canDeleteWithoutDifference = affordances?.contains(ReclamationAffordance.CAN_DELETE_NO_DIFFERENCE_POSITION) ?: false
}
