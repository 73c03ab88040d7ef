/*
 * Turns a network assignment response into the shared storage model. The status text is matched
 * against the names of the TemporaryStoreStatus entries, with UNKNOWN as the fallback, and every
 * other field is copied across unchanged.
 */
package ru.x5.dalnetra.taskManager.features.temporaryStore.data.mapper

import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreAssignment
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreStatus
import ru.x5.dalnetra.taskManager.features.temporaryStore.data.api.response.TemporaryStoreAssignmentResponse

object TemporaryStoreAssignmentResponseMapper {

    /**
     * Because this is an operator invoke on an object, callers can write
     * TemporaryStoreAssignmentResponseMapper(response), using the object like a function.
     */
    operator fun invoke(response: TemporaryStoreAssignmentResponse): TemporaryStoreAssignment =
        TemporaryStoreAssignment(
            status = TemporaryStoreStatus.entries.firstOrNull {
                // The match ignores letter case, so a status that differs from an entry name only
                // in case still maps to that entry. A status that matches no entry becomes UNKNOWN
                // instead of throwing.
                it.name.equals(response.status, ignoreCase = true)
            } ?: TemporaryStoreStatus.UNKNOWN,
            temporaryStoreId = response.temporaryStoreId,
            temporaryStoreSapId = response.temporaryStoreSapId,
            temporaryStoreName = response.temporaryStoreName,
            temporaryStoreAddress = response.temporaryStoreAddress,
            temporaryStoreTimeZone = response.temporaryStoreTimeZone,
            masterStoreId = response.masterStoreId,
            masterStoreSapId = response.masterStoreSapId,
            masterStoreName = response.masterStoreName,
            temporaryRoleName = response.temporaryRoleName,
            validFrom = response.validFrom,
            validTo = response.validTo,
            secondsLeft = response.secondsLeft,
            masterStoreBlocked = response.masterStoreBlocked,
        )
}
