package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

/**
 * Получение размера короба где находится товар по которому сканируют
 */
@Deprecated("")
data class ProductInfo(
    val plu: String,
    val barcodeWeight: Float?,
    val sizeOfMultipack: Int,
)
