/*
 * Maps a domain WriteOffReason to its UI form, keeping the code and turning a null name into an
 * empty string.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper

import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiWriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason

object UiWriteOffReasonMapper {

    operator fun invoke(reason: WriteOffReason) = UiWriteOffReason(
        code = reason.code,
        name = reason.name ?: ""
    )
}
