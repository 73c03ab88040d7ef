/*
 * Turns the server's answer to a marking-code check into domain info. The allowed string becomes
 * an enum value, and any affordances are passed to the marking-action mapper.
 */
package ru.x5.mrm.writeOffGk.domain.model.mapper

import ru.x5.mrm.gk.model.writeOff.WriteOffCheckCisResponse
import ru.x5.mrm.writeOffGk.domain.model.WriteOffCheckCisInfo

object WriteOffCheckCisInfoMapper : (WriteOffCheckCisResponse) -> WriteOffCheckCisInfo {
    override fun invoke(response: WriteOffCheckCisResponse): WriteOffCheckCisInfo {
        // markingAction stays null when the response carries no affordances.
        return WriteOffCheckCisInfo(
            allowed = mapAllowed(response.allowed),
            markingAction = response.affordances?.let { WriteOffProductMarkingActionMapper(it) },
        )
    }

    /**
     * The strings are compared exactly, so case matters. Null or any other value gives null rather
     * than an error, which means callers must handle an unknown status.
     */
    private fun mapAllowed(allowed: String?): WriteOffCheckCisInfo.Allowed? {
        return when (allowed) {
            ALLOWED_IN_DOCUMENT_CAN_ADD -> WriteOffCheckCisInfo.Allowed.IN_DOCUMENT_CAN_ADD
            ALLOWED_SOLD -> WriteOffCheckCisInfo.Allowed.SOLD
            ALLOWED_IN_DOCUMENT -> WriteOffCheckCisInfo.Allowed.IN_DOCUMENT
            ALLOWED_SOLD_CAN_ADD -> WriteOffCheckCisInfo.Allowed.SOLD_CAN_ADD
            else -> null
        }
    }
}

/**
 * These are the values the server sends in the allowed field.
 */
private const val ALLOWED_IN_DOCUMENT_CAN_ADD = "in-document-can-add"

private const val ALLOWED_SOLD = "sold"

private const val ALLOWED_IN_DOCUMENT = "in-document"

private const val ALLOWED_SOLD_CAN_ADD = "sold-can-add"
