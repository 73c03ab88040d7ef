/*
 * Holds one serializable reclamation record and derives its UI flags once, at construction, from
 * status, completeness status and the nullable affordance list. Most flags are checks with
 * Affordances.has for one affordance; isArchive and isAttachable depend only on status.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.model.Affordances

/**
 * The two date fields use the ISO-8601 serializer, so they travel as plain year-month-day text,
 * and null stays null.
 */
@Serializable
data class Reclamation(
    val id: Long,
    val reclamationNumber: String?,

    val type: ReclamationType,

    val ttnNumber: String,
    val supplierName: String?,

    @Serializable(LocalDateIso8601Serializer::class)
    val creationDate: LocalDate?,

    @Serializable(LocalDateIso8601Serializer::class)
    val releaseDate: LocalDate?,

    val status: ReclamationStatus?,

    val reclamationInfoCompletenessStatus: ReclamationInfoCompletenessStatus,

    val incomingId: Long,

    val contactless: Boolean?,
    val driverInvolved: Boolean?,
    val itemsType: ReclamationItemsType?,

    val affordances: List<ReclamationAffordances>?,
) {
    // Derived flags: serialized as optional elements, but not part of equals/hashCode/copy.
    val isArchive: Boolean = ReclamationStatus.defaultForArchive.contains(status)
    val isEditable: Boolean = Affordances.has(affordances, ReclamationAffordances.RECLAMATION_EDITABLE)
    val isInfoEditable: Boolean = Affordances.has(affordances, ReclamationAffordances.RECLAMATION_INFO_EDITABLE)
    val isFinishable: Boolean = Affordances.has(affordances, ReclamationAffordances.RECLAMATION_FINISHABLE)
    val isReleasable: Boolean = Affordances.has(affordances, ReclamationAffordances.RECLAMATION_RELEASABLE)
    /**
     * Attaching depends on status alone, with no affordance check; a null status gives false.
     */
    val isAttachable: Boolean = status == ReclamationStatus.CREATED

    /**
     * This must stay below isInfoEditable, because initializers run top to bottom and moving it up
     * would read the default false. It is true only when info is editable and completeness is
     * NOT_COMPLETE.
     */
    val isInfoCorrectionRequired: Boolean = (isInfoEditable && reclamationInfoCompletenessStatus == ReclamationInfoCompletenessStatus.NOT_COMPLETE)
    val canSearchAndAdd: Boolean = Affordances.has(affordances, ReclamationAffordances.CAN_ADD_AND_FIND_POSITION)
    val canDeleteWithoutDifference: Boolean = Affordances.has(affordances, ReclamationAffordances.CAN_DELETE_NO_DIFFERENCE_POSITION)
}
