/*
 * Bundles a shipment request id, supplier identity and the scanned barcode value into one
 * immutable value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer for it; supplierName alone may be null.
 */
@Serializable
@Deprecated("")
data class ShipmentIncomingSelectorScreenData(
    val shipmentRequestId: Long,
    val supplierId: String,
    val supplierName: String?,
    val scannedBarcodeValue: String,
)
