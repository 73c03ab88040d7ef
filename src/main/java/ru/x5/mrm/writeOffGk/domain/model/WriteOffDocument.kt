/*
 * Holds a write-off document as an immutable value: its identifiers, state, timestamps, sums,
 * beneficiary, permission flags and typed positions, with its own state, release-method enums and
 * beneficiary record nested inside.
 */
package ru.x5.mrm.writeOffGk.domain.model

import java.time.LocalDateTime

/**
 * Every property has a default, so a partial instance can be built by naming only the known
 * fields; releaseWith is never null and defaults to an empty list, while positions may be null.
 */
data class WriteOffDocument(
    val id: Long? = null,
    val number: String? = null,
    val name: String? = null,
    val reason: WriteOffReason? = null,
    val writeOffDocumentType: WriteOffDocumentType? = null,
    val state: State? = null,
    val orderId: Long? = null,
    val origin: String? = null,
    val comment: String? = null,
    val creationDateTime: LocalDateTime? = null,
    val deadlineDateTime: LocalDateTime? = null,
    val releaseDateTime: LocalDateTime? = null,
    val releaseWith: List<ReleaseWith> = emptyList(),
    val sumOfAllPositions: Float? = null,
    val sumOfAllPositionsAtCost: Float? = null,
    val maxSum: Float? = null,
    val beneficiary: Beneficiary? = null,
    val canBeDeleted: Boolean = false,
    val canBeUpdated: Boolean = false,
    val canBeEdited: Boolean = false,
    val canBeReleased: Boolean = false,
    val positionsCount: Int? = null,
    val positions: List<WriteOffDocumentTypedPosition>? = null
) {

    enum class State {
        IN_PROGRESS,
        RELEASED,
        EXPIRED
    }

    enum class ReleaseWith {
        SIGN,
        DISPOSE_PRODUCTS
    }

    /**
     * None of these properties has a default, so each must be passed explicitly, even though any
     * of them may be null.
     */
    data class Beneficiary(
        val organizationId: String?,
        val organizationName: String?,
        val representativeLastName: String?,
        val representativeFirstName: String?,
        val representativeMiddleName: String?
    )
}
