/*
 * Converts a CIS check response into the domain WriteOffCheckCisInfo. The textual allowed status
 * becomes an enum, and the affordances are passed to WriteOffProductMarkingActionMapper.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper.writeOff

import ru.x5.una.features.expirationDates.data.productList.model.writeOff.WriteOffCheckCisResponse
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffCheckCisInfo

internal object WriteOffCheckCisInfoMapper : (WriteOffCheckCisResponse) -> WriteOffCheckCisInfo {
    /**
     * When affordances is null the marking-action mapper is never called, so markingAction stays
     * null.
     */
    override fun invoke(response: WriteOffCheckCisResponse) = WriteOffCheckCisInfo(
        allowed = response.allowed.mapAllowed(),
        markingAction = response.affordances?.let(WriteOffProductMarkingActionMapper),
    )

    /**
     * Matching is exact and case-sensitive. A null or unrecognised status yields null instead of
     * throwing, so a new server value leaves allowed unset; for example "sold-can-add" gives
     * SOLD_CAN_ADD but "SOLD" gives null.
     */
    private fun String?.mapAllowed(): WriteOffCheckCisInfo.Allowed? = when (this) {
        ALLOWED_IN_DOCUMENT -> WriteOffCheckCisInfo.Allowed.IN_DOCUMENT
        ALLOWED_IN_DOCUMENT_CAN_ADD -> WriteOffCheckCisInfo.Allowed.IN_DOCUMENT_CAN_ADD
        ALLOWED_SOLD -> WriteOffCheckCisInfo.Allowed.SOLD
        ALLOWED_SOLD_CAN_ADD -> WriteOffCheckCisInfo.Allowed.SOLD_CAN_ADD
        else -> null
    }
}

private const val ALLOWED_IN_DOCUMENT = "in-document"

private const val ALLOWED_IN_DOCUMENT_CAN_ADD = "in-document-can-add"

private const val ALLOWED_SOLD = "sold"

private const val ALLOWED_SOLD_CAN_ADD = "sold-can-add"
