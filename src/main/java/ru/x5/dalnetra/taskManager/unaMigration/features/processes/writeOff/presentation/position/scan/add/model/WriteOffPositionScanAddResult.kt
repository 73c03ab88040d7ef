/*
 * Describes what a scan-add step produced: either a changed product, carrying position screen
 * data, or a changed quantity, carrying scan data.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData

/**
 * Being sealed, an exhaustive when over a result must handle both cases.
 */
sealed class WriteOffPositionScanAddResult {
    data class ProductChanged(val data: WriteOffDocumentPositionScreenData) : WriteOffPositionScanAddResult()
    data class QuantityChanged(val data: WriteOffPositionScanData) : WriteOffPositionScanAddResult()
}
