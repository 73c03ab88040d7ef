/*
 * Converts a WriteOffDocumentResponse into the domain WriteOffDocument, renaming fields along the
 * way (docNumber to number, dueDateTime to deadlineDateTime, totalSum to sumOfAllPositions) and
 * turning raw strings into typed values. Local helpers handle the release methods and the
 * beneficiary. getDocumentState maps the status enum, and the affordance constants decide the four
 * permission flags.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.BeneficiaryResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffDocumentStatus
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument

fun WriteOffDocumentResponse.toWriteOffDocument(): WriteOffDocument {
    val state: WriteOffDocument.State? = status?.let(::getDocumentState)

    // Keeps only the two known values and always emits SIGN before DISPOSE_PRODUCTS, whatever the
    // input order. Unknown strings are dropped and duplicates collapse, so [DISPOSE_PRODUCTS, X,
    // SIGN, SIGN] gives [SIGN, DISPOSE_PRODUCTS].
    fun getReleaseWith(releaseWithList: List<String>?): List<WriteOffDocument.ReleaseWith> {
        if (releaseWithList.isNullOrEmpty()) return emptyList()

        return mutableListOf<WriteOffDocument.ReleaseWith>().apply {
            if (releaseWithList.contains("SIGN")) {
                add(WriteOffDocument.ReleaseWith.SIGN)
            }
            if (releaseWithList.contains("DISPOSE_PRODUCTS")) {
                add(WriteOffDocument.ReleaseWith.DISPOSE_PRODUCTS)
            }
        }
    }

    // A null beneficiary gives null. A beneficiary without an organization still yields an object,
    // with both organization fields null.
    fun getBeneficiary(beneficiary: BeneficiaryResponse?): WriteOffDocument.Beneficiary? {
        return beneficiary?.let {
            with(it) {
                WriteOffDocument.Beneficiary(
                    organizationId = organization?.id,
                    organizationName = organization?.name,
                    representativeLastName = representerLastName,
                    representativeFirstName = representerName,
                    representativeMiddleName = representerPatronymic,
                )
            }
        }
    }

    // Each permission flag is false when affordances is null or lacks its string. canBeEdited
    // checks update_metadata, which is separate from the update string checked by canBeUpdated.
    return WriteOffDocument(
        id = id,
        number = docNumber,
        name = name,
        reason = reason?.toWriteOffReason(),
        writeOffDocumentType = type?.toWriteOffDocumentType(),
        state = state,
        orderId = orderId,
        origin = origin,
        comment = comment,
        creationDateTime = creationDateTime,
        deadlineDateTime = dueDateTime,
        releaseDateTime = releaseDateTime,
        releaseWith = getReleaseWith(releaseWith),
        sumOfAllPositions = totalSum,
        sumOfAllPositionsAtCost = totalCostSum,
        maxSum = maxSum,
        beneficiary = getBeneficiary(beneficiary),
        canBeDeleted = affordances?.contains(AFFORDANCE_DELETE) ?: false,
        canBeUpdated = affordances?.contains(AFFORDANCE_UPDATE) ?: false,
        canBeEdited = affordances?.contains(AFFORDANCE_EDIT) ?: false,
        canBeReleased = affordances?.contains(AFFORDANCE_RELEASE) ?: false,
        positionsCount = positionsCount,
    )
}

/**
 * This is an exhaustive when without else, so adding a constant to WriteOffDocumentStatus stops
 * compilation until a matching State is chosen here.
 */
private fun getDocumentState(status: WriteOffDocumentStatus?): WriteOffDocument.State? = when (status) {
    null -> null
    WriteOffDocumentStatus.IN_PROGRESS -> WriteOffDocument.State.IN_PROGRESS
    WriteOffDocumentStatus.RELEASED -> WriteOffDocument.State.RELEASED
    WriteOffDocumentStatus.EXPIRED -> WriteOffDocument.State.EXPIRED
}

private const val AFFORDANCE_DELETE = "delete"
private const val AFFORDANCE_UPDATE = "update"
private const val AFFORDANCE_EDIT = "update_metadata"
private const val AFFORDANCE_RELEASE = "release"
