/*
 * Models the scan-add screen as loading, error, or success with an optional position payload.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model

sealed class AddScanScreenData {
    object Loading : AddScanScreenData()
    /**
     * The position defaults to null, so Success() is valid with no position.
     */
    data class Success(val position: WriteOffPositionScanAdd? = null) : AddScanScreenData()
    object Error : AddScanScreenData()
}
