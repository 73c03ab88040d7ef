package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.aura.common.database.entities.SealActionEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealActionResponse

@Deprecated("")
object SealActionResponseMapper {
    /**
     * createdAt must be an ISO-8601 instant, as in the details and creation responses; it becomes
     * local time in the device's current zone.
     */
    operator fun invoke(response: SealActionResponse) = SealActionEntity(
        id = response.id,
        accompanyingSheetNumber = response.accompanyingSheetNumber,
        sealCount = response.seals.size,
        date = Instant.parse(response.createdAt).toLocalDateTime(TimeZone.currentSystemDefault()),
        type = response.type
    )
}
