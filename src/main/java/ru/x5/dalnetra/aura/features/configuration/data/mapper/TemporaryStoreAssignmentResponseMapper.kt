/*
 * Object that converts a temporary store assignment response into the storage model. Because
 * invoke is an operator, callers use the object like a function.
 */
package ru.x5.dalnetra.aura.features.configuration.data.mapper

import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreAssignment
import ru.x5.dalnetra.aura.common.storage.temporaryStore.model.TemporaryStoreStatus
import ru.x5.dalnetra.aura.features.configuration.data.api.model.TemporaryStoreAssignmentResponse

internal object TemporaryStoreAssignmentResponseMapper {

    operator fun invoke(
        response: TemporaryStoreAssignmentResponse,
    ): TemporaryStoreAssignment {
        // Matches the status string against each enum constant name, ignoring case. A null or
        // unrecognised status falls back to UNKNOWN, so an unexpected value never throws.
        val status = TemporaryStoreStatus.entries.find { entry ->
            entry.name.equals(response.status, ignoreCase = true)
        } ?: TemporaryStoreStatus.UNKNOWN

        // All other fields are copied unchanged, including validFrom, validTo and secondsLeft. The
        // remaining time is not recomputed here, so it reflects the moment the response was built.
        return TemporaryStoreAssignment(
            status = status,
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
}
