/*
 * Copies the five fields of a stored seal action into the domain model unchanged. The entity's
 * date is passed through as is, with no zone conversion here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper

import ru.x5.dalnetra.aura.common.database.entities.SealActionEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealAction

@Deprecated("")
object SealActionEntityToDataSealActionMapper {
    operator fun invoke(entity: SealActionEntity) = DataSealAction(
        id = entity.id,
        accompanyingSheetNumber = entity.accompanyingSheetNumber,
        sealCount = entity.sealCount,
        date = entity.date,
        type = entity.type
    )
}
