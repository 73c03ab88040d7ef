/*
 * Holds immutable UI state for the write-off position: the position plus scan, loading, error and
 * manual quantity input flags.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition

/**
 * The defaults describe the initial state: no position and every flag false.
 */
data class WriteOffPositionData(
    val position: UiWriteOffDocumentTypedPosition? = null,
    val isScanAvailable: Boolean = false,
    val isScanAvailableOnDialog: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isUserQuantityInput: Boolean = false,
)
