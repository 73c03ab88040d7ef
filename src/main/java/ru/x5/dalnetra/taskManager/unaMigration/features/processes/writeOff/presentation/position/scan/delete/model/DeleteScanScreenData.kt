/*
 * Models the screen content as loading, error or success. A success may carry no position at all.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.model

sealed class DeleteScanScreenData {
    object Loading : DeleteScanScreenData()

    object Error : DeleteScanScreenData()

    /**
     * Success() with no arguments holds a null position.
     */
    data class Success(
        val position: WriteOffPositionScanDelete? = null
    ) : DeleteScanScreenData()
}
