/*
 * Converts a WriteOffDocumentResponse into the domain WriteOffDocument. Nested reason and type
 * objects are delegated to their own mappers. The status enum, release options and beneficiary are
 * translated by private helpers. Affordance strings become boolean permission flags.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.BeneficiaryResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffDocumentStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument

private const val AFFORDANCE_DELETE = "delete"

private const val AFFORDANCE_UPDATE = "update"

/**
 * The server string "update_metadata" drives canBeEdited, which is a separate flag from
 * canBeUpdated, driven by "update".
 */
private const val AFFORDANCE_EDIT = "update_metadata"

private const val AFFORDANCE_RELEASE = "release"

internal object WriteOffDocumentMapper {

    operator fun invoke(response: WriteOffDocumentResponse): WriteOffDocument {
        // When affordances is null, all four canBe* flags are false. Otherwise each flag is true
        // only if its exact string is present in the list.
        return WriteOffDocument(
            id = response.id,
            number = response.docNumber,
            name = response.name,
            reason = response.reason?.let(WriteOffReasonMapper::invoke),
            writeOffDocumentType = response.type?.let(WriteOffDocumentTypeMapper::invoke),
            state = response.status.getDocumentState(),
            orderId = response.orderId,
            origin = response.origin,
            comment = response.comment,
            creationDateTime = response.creationDateTime,
            deadlineDateTime = response.dueDateTime,
            releaseDateTime = response.releaseDateTime,
            releaseWith = response.releaseWith.getReleaseWith(),
            sumOfAllPositions = response.totalSum,
            sumOfAllPositionsAtCost = response.totalCostSum,
            maxSum = response.maxSum,
            beneficiary = getBeneficiary(response.beneficiary),
            canBeDeleted = response.affordances?.contains(AFFORDANCE_DELETE) ?: false,
            canBeUpdated = response.affordances?.contains(AFFORDANCE_UPDATE) ?: false,
            canBeEdited = response.affordances?.contains(AFFORDANCE_EDIT) ?: false,
            canBeReleased = response.affordances?.contains(AFFORDANCE_RELEASE) ?: false,
            positionsCount = response.positionsCount
        )
    }

    /**
     * Because this when is used as an expression over an enum, it must be exhaustive. Adding a
     * WriteOffDocumentStatus value stops compilation until it is mapped here.
     */
    private fun WriteOffDocumentStatus?.getDocumentState(): WriteOffDocument.State? {
        return when (this) {
            null -> null
            WriteOffDocumentStatus.IN_PROGRESS -> WriteOffDocument.State.IN_PROGRESS
            WriteOffDocumentStatus.RELEASED -> WriteOffDocument.State.RELEASED
            WriteOffDocumentStatus.EXPIRED -> WriteOffDocument.State.EXPIRED
        }
    }

    /**
     * The output order is always SIGN first, then DISPOSE_PRODUCTS, and unknown strings are
     * dropped. For example, ["DISPOSE_PRODUCTS","X","SIGN"] gives [SIGN, DISPOSE_PRODUCTS], and a
     * null or empty list gives an empty list.
     */
    private fun List<String>?.getReleaseWith(): List<WriteOffDocument.ReleaseWith> {
        return when {
            this.isNullOrEmpty() -> emptyList()
            else -> mutableListOf<WriteOffDocument.ReleaseWith>().apply {
                // The this@getReleaseWith label is needed because inside apply, plain this refers
                // to the list being built, not the input.
                if (this@getReleaseWith.contains("SIGN")) add(WriteOffDocument.ReleaseWith.SIGN)
                if (this@getReleaseWith.contains("DISPOSE_PRODUCTS")) add(WriteOffDocument.ReleaseWith.DISPOSE_PRODUCTS)
            }
        }
    }

    /**
     * A null beneficiary gives null. A null organization only nulls organizationId and
     * organizationName, while the three representative name fields are still copied.
     */
    private fun getBeneficiary(beneficiary: BeneficiaryResponse?): WriteOffDocument.Beneficiary? {
        return beneficiary?.let {
            WriteOffDocument.Beneficiary(
                organizationId = it.organization?.id,
                organizationName = it.organization?.name,
                representativeLastName = it.representerLastName,
                representativeFirstName = it.representerName,
                representativeMiddleName = it.representerPatronymic
            )
        }
    }
}
