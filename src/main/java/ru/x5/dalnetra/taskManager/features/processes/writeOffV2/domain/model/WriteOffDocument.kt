/*
 * Holds one write-off document as an immutable value, with its identity, reason and type,
 * lifecycle state, timestamps kept as raw strings, float totals, an optional beneficiary,
 * permission flags and typed positions. Every property has a default, so callers can build partial
 * documents with named arguments.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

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
    /**
     * Every beneficiary field is nullable, so callers must handle a partly filled organization or
     * representative.
     */
    data class Beneficiary(
        val organizationId: String?,
        val organizationName: String?,
        val representativeLastName: String?,
        val representativeFirstName: String?,
        val representativeMiddleName: String?
    )

    /**
     * The document's state property is itself nullable, so a missing state is a fourth case
     * besides these three.
     */
    enum class State { IN_PROGRESS, RELEASED, EXPIRED }

    enum class ReleaseWith { SIGN, DISPOSE_PRODUCTS }
}
