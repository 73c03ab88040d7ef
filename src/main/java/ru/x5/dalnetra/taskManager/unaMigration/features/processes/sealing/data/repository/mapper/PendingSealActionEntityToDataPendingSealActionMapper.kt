/*
 * Rebuilds a domain pending seal action from its stored entity by passing all eight fields across
 * by name, unchanged. It mirrors DataPendingSealActionToPendingSealActionEntityMapper, so an
 * action written and read back through the pair keeps every field value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper

import ru.x5.dalnetra.aura.common.database.entities.PendingSealActionEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataPendingSealAction

@Deprecated("")
object PendingSealActionEntityToDataPendingSealActionMapper {
    operator fun invoke(entity: PendingSealActionEntity) = DataPendingSealAction(
        id = entity.id,
        accompanyingSheetNumber = entity.accompanyingSheetNumber,
        employeeName = entity.employeeName,
        sealNumbers = entity.sealNumbers,
        date = entity.date,
        type = entity.type,
        photos = entity.photos,
        isEmptyBody = entity.isEmptyBody
    )
}
