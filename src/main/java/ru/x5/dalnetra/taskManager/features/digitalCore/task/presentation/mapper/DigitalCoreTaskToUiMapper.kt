package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.mapper

import ru.x5.dalnetra.taskManager.features.digitalCore.common.DigitalCoreTaskTimingSettingsMapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTaskDetails
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.markup.parseToAnnotatedString

internal object DigitalCoreTaskToUiMapper {

    /**
     * Whitespace-only descriptions are still parsed, but hasDescription reports them as absent.
     * Null details stay null, and only the receipt document number and pallet number reach the UI.
     */
    operator fun invoke(task: DigitalCoreTask): UiDigitalCoreTask {
        return UiDigitalCoreTask(
            id = task.id,
            name = task.name,
            parsedDescription = task.description.parseToAnnotatedString(),
            hasDescription = task.description.isNotBlank(),
            state = task.state,
            kind = task.kind,
            details = task.details?.let { UiDigitalCoreTaskDetails(it.receiptDocumentNumber, it.palletNumber) },
            timingSettings = DigitalCoreTaskTimingSettingsMapper(task),
        )
    }
}
