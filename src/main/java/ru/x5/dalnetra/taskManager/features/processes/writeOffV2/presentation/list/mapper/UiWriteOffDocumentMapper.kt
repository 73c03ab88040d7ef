/*
 * Converts a domain write-off document into the list's UI model. A missing id becomes 0, and the
 * nested type and reason go through their own mappers. The creation date string is parsed into a
 * LocalDateTime. The remaining fields are copied as they are, while checkedForRelease and
 * errorMessage keep their defaults.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument

fun WriteOffDocument.toUiWriteOffDocument(): UiWriteOffDocument {
    return UiWriteOffDocument(
        id = id ?: 0L,
        number = number,
        name = name,
        type = writeOffDocumentType?.toUiWriteOffDocumentType(),
        reason = reason?.toUiWriteOffReason(),
        creationDateTime = try {
            creationDateTime?.parseDateTime()
        } catch (e: Exception) {
            null
        },
        sumOfAllPositions = sumOfAllPositions,
        sumOfAllPositionsAtCost = sumOfAllPositionsAtCost,
        canBeDeleted = canBeDeleted,
        canBeUpdated = canBeUpdated,
        canBeEdited = canBeEdited,
        canBeReleased = canBeReleased,
        positionsCount = positionsCount,
    )
}

/**
 * Parses with the shared dd_MM_yyyy_hh_mm_ss format; text that does not match throws, which the
 * caller catches.
 */
private fun String.parseDateTime(): LocalDateTime {
    return LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(this)
}
