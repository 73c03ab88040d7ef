/*
 * Builds the domain write-off document from a server response. Plain fields are copied, reason and
 * type go to their own mappers, and the three timestamps are parsed with one day-month-year-time
 * pattern. Private helpers convert the status, release options and beneficiary. The affordances
 * list is read into four permission flags, and each flag is false when the list is absent.
 */
package ru.x5.mrm.writeOffGk.domain.model.mapper

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.gk.model.beneficiary.BeneficiaryResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentResponse
import ru.x5.mrm.gk.model.writeOff.WriteOffDocumentStatus
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocument

/** Маппер для документа */
object WriteOffDocumentMapper : (WriteOffDocumentResponse) -> WriteOffDocument {
    override fun invoke(response: WriteOffDocumentResponse): WriteOffDocument {
        return WriteOffDocument(
            id = response.id,
            number = response.docNumber,
            name = response.name,
            reason = response.reason?.let { WriteOffReasonMapper(it) },
            writeOffDocumentType = response.type?.let { WriteOffDocumentTypeMapper(it) },
            state = getDocumentState(response.status),
            orderId = response.orderId,
            origin = response.origin,
            comment = response.comment,
            creationDateTime = response.creationDateTime?.let {
                // A null source string leaves the date null, and only present strings are parsed.
                // The due and release dates use the same pattern.
                parse(
                    it,
                    DateTimePattern.DD_MM_YYYY_HH_MM_SS
                )
            },
            deadlineDateTime = response.dueDateTime?.let { parse(it, DateTimePattern.DD_MM_YYYY_HH_MM_SS) },
            releaseDateTime = response.releaseDateTime?.let {
                parse(
                    it,
                    DateTimePattern.DD_MM_YYYY_HH_MM_SS
                )
            },
            releaseWith = getReleaseWith(response.releaseWith),
            sumOfAllPositions = response.totalSum,
            sumOfAllPositionsAtCost = response.totalCostSum,
            maxSum = response.maxSum,
            beneficiary = getBeneficiary(response.beneficiary),
            canBeDeleted = response.affordances?.contains(AFFORDANCE_DELETE) ?: false,
            canBeUpdated = response.affordances?.contains(AFFORDANCE_UPDATE) ?: false,
            canBeEdited = response.affordances?.contains(AFFORDANCE_EDIT) ?: false,
            canBeReleased = response.affordances?.contains(AFFORDANCE_RELEASE) ?: false,
            positionsCount = response.positionsCount,
        )
    }

    /** Получение статуса */
    private fun getDocumentState(status: WriteOffDocumentStatus?): WriteOffDocument.State? =
        when (status) {
            // This when is an expression with no else branch, so it must cover every status value.
            // If a value is added to WriteOffDocumentStatus, this line stops compiling until the
            // new value is mapped.
            null -> null
            WriteOffDocumentStatus.IN_PROGRESS -> WriteOffDocument.State.IN_PROGRESS
            WriteOffDocumentStatus.RELEASED -> WriteOffDocument.State.RELEASED
            WriteOffDocumentStatus.EXPIRED -> WriteOffDocument.State.EXPIRED
        }

    /** Получение основания списания */
    private fun getReleaseWith(releaseWithList: List<String>?): List<WriteOffDocument.ReleaseWith> {
        // A null or empty list yields an empty list, never null.
        if (releaseWithList.isNullOrEmpty())
            return emptyList()

        // Only SIGN and DISPOSE_PRODUCTS are recognised, and other strings are dropped. Duplicates
        // collapse to one entry, and SIGN always comes first whatever the input order. For
        // example, ["DISPOSE_PRODUCTS", "X", "SIGN"] gives [SIGN, DISPOSE_PRODUCTS].
        val result = arrayListOf<WriteOffDocument.ReleaseWith>()

        if (releaseWithList.contains("SIGN")) result.add(WriteOffDocument.ReleaseWith.SIGN)
        if (releaseWithList.contains("DISPOSE_PRODUCTS"))
            result.add(WriteOffDocument.ReleaseWith.DISPOSE_PRODUCTS)

        return result
    }

    /** Получение получателя */
    private fun getBeneficiary(beneficiary: BeneficiaryResponse?): WriteOffDocument.Beneficiary? =
        beneficiary?.let {
            // Organization id and name stay null when the organization is absent. The beneficiary
            // itself is null only when the whole response field is null.
            WriteOffDocument.Beneficiary(
                it.organization?.id,
                it.organization?.name,
                it.representerLastName,
                it.representerName,
                it.representerPatronymic
            )
        }

}

/** Доступные действия с документом */
private const val AFFORDANCE_DELETE = "delete"
/**
 * The edit flag depends on "update_metadata", which is separate from the plain "update" that sets
 * canBeUpdated.
 */
private const val AFFORDANCE_EDIT = "update_metadata"
private const val AFFORDANCE_RELEASE = "release"
private const val AFFORDANCE_UPDATE = "update"
