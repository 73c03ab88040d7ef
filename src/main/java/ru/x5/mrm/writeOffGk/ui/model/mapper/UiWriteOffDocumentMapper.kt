/*
 * Converts a domain write-off document into its UI model by copying fields one to one and handing
 * the type and reason to their own mappers.
 */
package ru.x5.mrm.writeOffGk.ui.model.mapper

import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocument
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument

/**
 * As an object implementing a function type, it can be passed directly wherever a
 * (WriteOffDocument) -> UiWriteOffDocument function is expected.
 */
object UiWriteOffDocumentMapper : (WriteOffDocument) -> UiWriteOffDocument {
    override fun invoke(document: WriteOffDocument): UiWriteOffDocument {
        // A missing id becomes 0L, and a null type or reason stays null instead of being mapped;
        // all other fields pass through unchanged.
        return UiWriteOffDocument(
            id = document.id ?: 0L,
            number = document.number,
            name = document.name,
            type = document.writeOffDocumentType?.let { UiWriteOffDocumentTypeMapper(it) },
            reason = document.reason?.let { UiWriteOffReasonMapper(it) },
            creationDateTime = document.creationDateTime,
            sumOfAllPositions = document.sumOfAllPositions,
            sumOfAllPositionsAtCost = document.sumOfAllPositionsAtCost,
            canBeDeleted = document.canBeDeleted,
            canBeUpdated = document.canBeUpdated,
            canBeEdited = document.canBeEdited,
            canBeReleased = document.canBeReleased,
            positionsCount = document.positionsCount
        )
    }
}
