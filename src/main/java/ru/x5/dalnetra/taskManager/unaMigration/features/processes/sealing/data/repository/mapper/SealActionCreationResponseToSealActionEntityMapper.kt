/*
 * Builds a stored seal action record from the server's reply to creating a seal action, keeping
 * only how many seals it has, not their numbers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.aura.common.database.entities.SealActionEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealActionCreationResponse

@Deprecated("")
object SealActionCreationResponseToSealActionEntityMapper {
    /**
     * createdAt must parse as an ISO-8601 instant or Instant.parse throws. The result is
     * wall-clock time in the device's current zone, so one reply gives different stored times on
     * devices set to different zones.
     */
    operator fun invoke(response: SealActionCreationResponse) = SealActionEntity(
        id = response.id,
        accompanyingSheetNumber = response.accompanyingSheetNumber,
        sealCount = response.seals.size,
        date = Instant.parse(response.createdAt).toLocalDateTime(TimeZone.currentSystemDefault()),
        type = response.actionType
    )
}
