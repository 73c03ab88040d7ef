/*
 * Builds the domain WriteOffDocument from a WriteOffDocumentResponse, copying most fields
 * directly. Reason and type go to WriteOffReasonMapper and WriteOffDocumentTypeMapper only when
 * present. Private helpers convert the status, the release options and the beneficiary. The four
 * can-be flags test whether the affordances list contains fixed strings, and each defaults to
 * false when the list is null.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.features.expirationDates.data.productList.model.writeOff.BeneficiaryResponse
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffDocumentResponse
import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffDocumentStatus
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocument

internal object WriteOffDocumentMapper : (WriteOffDocumentResponse) -> WriteOffDocument {
    /**
     * Example: affordances ["delete","release"] set canBeDeleted and canBeReleased and leave
     * canBeUpdated and canBeEdited false, while null affordances leave all four false.
     */
    override fun invoke(response: WriteOffDocumentResponse) = WriteOffDocument(
        id = response.id,
        number = response.docNumber,
        name = response.name,
        reason = response.reason?.let(WriteOffReasonMapper),
        writeOffDocumentType = response.type?.let(
            WriteOffDocumentTypeMapper
        ),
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
        beneficiary = response.beneficiary.getBeneficiary(),
        canBeDeleted = response.affordances?.contains(AFFORDANCE_DELETE) ?: false,
        canBeUpdated = response.affordances?.contains(AFFORDANCE_UPDATE) ?: false,
        canBeEdited = response.affordances?.contains(AFFORDANCE_EDIT) ?: false,
        canBeReleased = response.affordances?.contains(AFFORDANCE_RELEASE) ?: false,
        positionsCount = response.positionsCount
    )

    /**
     * This when is exhaustive over the nullable enum with no else branch, so adding a value to
     * WriteOffDocumentStatus stops compilation until it is mapped here.
     */
    private fun WriteOffDocumentStatus?.getDocumentState(): WriteOffDocument.State? =
        when (this) {
            WriteOffDocumentStatus.IN_PROGRESS -> WriteOffDocument.State.IN_PROGRESS
            WriteOffDocumentStatus.RELEASED -> WriteOffDocument.State.RELEASED
            WriteOffDocumentStatus.EXPIRED -> WriteOffDocument.State.EXPIRED
            null -> null
        }

    /**
     * Null or empty input gives an empty list. Otherwise the result holds at most SIGN then
     * DISPOSE_PRODUCTS, always in that order, ignoring input order, duplicates and unknown
     * strings. For example, ["DISPOSE_PRODUCTS","SIGN","SIGN","X"] gives [SIGN, DISPOSE_PRODUCTS].
     */
    private fun List<String>?.getReleaseWith(): List<WriteOffDocument.ReleaseWith> {
        if (this.isNullOrEmpty()) {
            return emptyList()
        }

        return mutableListOf<WriteOffDocument.ReleaseWith>().apply {
            when {
                this@getReleaseWith.contains("SIGN") -> {
                    add(WriteOffDocument.ReleaseWith.SIGN)
                }
            }
            when {
                this@getReleaseWith.contains("DISPOSE_PRODUCTS") -> {
                    add(WriteOffDocument.ReleaseWith.DISPOSE_PRODUCTS)
                }
            }
        }
    }

    /**
     * A null beneficiary maps to null. A missing organization only nulls the two organization
     * fields, while the representative names are still copied.
     */
    private fun BeneficiaryResponse?.getBeneficiary() = this?.let {
        WriteOffDocument.Beneficiary(
            organizationId = it.organization?.id,
            organizationName = it.organization?.name,
            representativeLastName = it.representerLastName,
            representativeFirstName = it.representerName,
            representativeMiddleName = it.representerPatronymic
        )
    }
}

private const val AFFORDANCE_DELETE = "delete"

private const val AFFORDANCE_UPDATE = "update"

/**
 * The edit flag uses a different string from the update flag, so an affordance of only "update"
 * sets canBeUpdated but not canBeEdited.
 */
private const val AFFORDANCE_EDIT = "update_metadata"

private const val AFFORDANCE_RELEASE = "release"
