/*
 * Models a write-off document as an immutable value with identifiers, reason, type, lifecycle
 * state, string timestamps, float sums, a beneficiary, permission flags and positions. Nested
 * types define the allowed states, release methods and recipient details.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

/**
 * Every property has a default, so WriteOffDocument() is a valid empty document. Permission flags
 * start false. Positions stays null while releaseWith starts as an empty list.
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
    val creationDateTime: String? = null,
    val deadlineDateTime: String? = null,
    val releaseDateTime: String? = null,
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
     * Beneficiary has no defaults, so all five fields must be passed, even as null.
     */
    data class Beneficiary(
        val organizationId: String?,
        val organizationName: String?,
        val representativeLastName: String?,
        val representativeFirstName: String?,
        val representativeMiddleName: String?
    )
}
