/*
 * Plain holder of a product's plu, optional barcode weight and optional multipack size.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

@Deprecated("")
class DataProductInfo(
    val plu: String,
    val barcodeWeight: Float?,
    val sizeOfMultipack: Int?,
)
