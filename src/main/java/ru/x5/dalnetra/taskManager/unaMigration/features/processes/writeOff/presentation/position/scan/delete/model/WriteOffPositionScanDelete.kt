/*
 * Pairs an optional UI write-off position with a notify flag. An empty constructor gives no
 * position and false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

data class WriteOffPositionScanDelete(
    val position: UiWriteOffDocumentTypedPosition? = null,
    val notify: Boolean = false
)
