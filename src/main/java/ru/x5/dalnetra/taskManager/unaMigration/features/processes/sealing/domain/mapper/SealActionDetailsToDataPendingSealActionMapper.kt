/*
 * Builds a DataPendingSealAction from SealActionDetails, copying the identifiers, employee name,
 * seal numbers, photos and empty-body flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.text.toDefaultLowerCase
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataPendingSealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.SealActionDetails

internal object SealActionDetailsToDataPendingSealActionMapper {

    /**
     * The date in the details is not used: the stored date is LocalDateTime.now() at mapping time.
     * The type is stored as its enum constant name passed through toDefaultLowerCase.
     */
    operator fun invoke(operation: SealActionDetails): DataPendingSealAction = operation.run {
        DataPendingSealAction(
            id = id,
            accompanyingSheetNumber = accompanyingSheetNumber,
            employeeName = employeeName,
            sealNumbers = sealNumbers,
            date = LocalDateTime.now(),
            type = type.name.toDefaultLowerCase(),
            photos = photos,
            isEmptyBody = isEmptyBody
        )
    }
}
