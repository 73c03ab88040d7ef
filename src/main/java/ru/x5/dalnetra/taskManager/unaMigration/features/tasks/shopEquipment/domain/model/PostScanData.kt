/*
 * Bundles scan results: the not-relevant products, a count of unknown barcodes and the last
 * scanned PLU, which may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model

@Deprecated("")
class PostScanData(
    val notRelevantProductList: List<NotRelevantProduct>,
    val unknownBarCodeCounter: Int,
    val lastScannedPlu: String?
)
