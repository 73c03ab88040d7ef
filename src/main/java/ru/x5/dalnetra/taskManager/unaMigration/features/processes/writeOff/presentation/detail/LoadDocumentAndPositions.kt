/*
 * A suspending pass-through that calls the component's getDocumentAndPositions, forwarding
 * skipLoadDocument and the optional highlightPositionId unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

internal suspend fun DefaultWriteOffDetailComponent.loadDocumentAndPositions(
    skipLoadDocument: Boolean,
    highlightPositionId: Long?,
) {
    getDocumentAndPositions(skipLoadDocument = skipLoadDocument, highlightPositionId = highlightPositionId)
}
