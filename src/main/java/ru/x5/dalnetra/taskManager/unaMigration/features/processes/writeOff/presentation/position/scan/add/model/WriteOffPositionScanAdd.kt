/*
 * Holds the payload of a successful scan-add screen: an optional typed document position and two
 * flags, each false by default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

data class WriteOffPositionScanAdd(
    val position: UiWriteOffDocumentTypedPosition? = null,
    val notify: Boolean = false,
    val isScanAvailableOnDialog: Boolean = false,
)
