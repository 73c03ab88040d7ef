package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper

import ru.x5.dalnetra.aura.common.database.entities.SealActionEntity
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealActionResponse

@Deprecated("")
object SealActionResponseMapper {
    /**
     * createdAt must match LocalDateTimeFormat.yyyy_MM_dd_hh_mm_ss_sss; it is stored without any
     * time-zone conversion.
     */
    operator fun invoke(response: SealActionResponse) = SealActionEntity(
        id = response.id,
        accompanyingSheetNumber = response.accompanyingSheetNumber,
        sealCount = response.seals.size,
        date = LocalDateTimeFormat.yyyy_MM_dd_hh_mm_ss_sss.parse(response.createdAt),
        type = response.type
    )
}
