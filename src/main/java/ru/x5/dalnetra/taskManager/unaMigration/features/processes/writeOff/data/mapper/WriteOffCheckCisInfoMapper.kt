/*
 * Turns the answer of a marking-code check into a WriteOffCheckCisInfo by translating its allowed
 * string into an enum and its affordances into a marking action.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffCheckCisResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffCheckCisInfo

private const val ALLOWED_IN_DOCUMENT = "in-document"

private const val ALLOWED_IN_DOCUMENT_CAN_ADD = "in-document-can-add"

private const val ALLOWED_SOLD = "sold"

private const val ALLOWED_SOLD_CAN_ADD = "sold-can-add"

internal object WriteOffCheckCisInfoMapper {

    operator fun invoke(response: WriteOffCheckCisResponse): WriteOffCheckCisInfo {
        // When affordances is null, markingAction is null and WriteOffProductMarkingActionMapper
        // is never called.
        return WriteOffCheckCisInfo(
            allowed = response.allowed.mapAllowed(),
            markingAction = response.affordances?.let(WriteOffProductMarkingActionMapper::invoke)
        )
    }

    /**
     * Matching is exact and case-sensitive: "sold-can-add" gives SOLD_CAN_ADD, while "SOLD" or any
     * unknown value, like null itself, gives null.
     */
    private fun String?.mapAllowed(): WriteOffCheckCisInfo.Allowed? {
        return when (this) {
            ALLOWED_IN_DOCUMENT_CAN_ADD -> WriteOffCheckCisInfo.Allowed.IN_DOCUMENT_CAN_ADD
            ALLOWED_SOLD -> WriteOffCheckCisInfo.Allowed.SOLD
            ALLOWED_IN_DOCUMENT -> WriteOffCheckCisInfo.Allowed.IN_DOCUMENT
            ALLOWED_SOLD_CAN_ADD -> WriteOffCheckCisInfo.Allowed.SOLD_CAN_ADD
            else -> null
        }
    }
}
