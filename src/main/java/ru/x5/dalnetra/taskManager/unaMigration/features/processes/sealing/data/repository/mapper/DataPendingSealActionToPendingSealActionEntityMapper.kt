/*
 * Turns a domain pending seal action into its database entity by passing all eight fields across
 * under the same names, unchanged. PendingSealActionEntityToDataPendingSealActionMapper does the
 * reverse, so a field added to either model needs adding in both mappers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper

import ru.x5.dalnetra.aura.common.database.entities.PendingSealActionEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataPendingSealAction

@Deprecated("")
object DataPendingSealActionToPendingSealActionEntityMapper {
    operator fun invoke(dataSealAction: DataPendingSealAction) = PendingSealActionEntity(
        id = dataSealAction.id,
        accompanyingSheetNumber = dataSealAction.accompanyingSheetNumber,
        employeeName = dataSealAction.employeeName,
        sealNumbers = dataSealAction.sealNumbers,
        date = dataSealAction.date,
        type = dataSealAction.type,
        photos = dataSealAction.photos,
        isEmptyBody = dataSealAction.isEmptyBody
    )
}
