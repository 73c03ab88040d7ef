/*
 * Serializable record naming one position in a shipment, with the shipment's document type and an
 * optional scanned barcode and weight.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentType

/**
 * The two barcode fields are nullable independently, so a weight may be present without a barcode.
 */
@Deprecated("")
@Serializable
data class ShipmentPositionScreenData(
    val shipmentId: String,
    val shipmentType: UiShipmentDocumentType,
    val positionId: String,
    val scannedBarcode: String?,
    val barcodeWeight: Float?
)
