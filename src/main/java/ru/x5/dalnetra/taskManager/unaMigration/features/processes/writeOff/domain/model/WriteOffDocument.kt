/*
 * Immutable model of a write-off document: identity, reason, type, state, timestamps kept as
 * strings, sums, beneficiary, permission flags and positions. Every constructor parameter has a
 * default, so an empty instance can be built and altered through copy().
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

/**
 * positions is nullable but releaseWith defaults to an empty list, so null positions must be
 * handled apart from empty ones; positionsCount is stored on its own, not derived.
 */
@Deprecated("")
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
    val releaseWith: List<ReleaseWith> = listOf(),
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
    /**
     * All fields are nullable but have no defaults, so each argument must be passed explicitly.
     */
    @Deprecated("")
    data class Beneficiary(
        val organizationId: String?,
        val organizationName: String?,
        val representativeLastName: String?,
        val representativeFirstName: String?,
        val representativeMiddleName: String?
    )

    @Deprecated("")
    enum class ReleaseWith {
        SIGN,
        DISPOSE_PRODUCTS
    }

    /**
     * The state field is nullable, so code must allow for no state.
     */
    @Deprecated("")
    enum class State {
        IN_PROGRESS, RELEASED, EXPIRED
    }

}
