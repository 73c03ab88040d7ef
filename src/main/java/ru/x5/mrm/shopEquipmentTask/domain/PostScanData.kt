/*
 * Bundles the scan summary that EquipmentTaskProductHelper returns beside its item requests.
 */
package ru.x5.mrm.shopEquipmentTask.domain

class PostScanData(
    val notRelevantProductList: List<NotRelevantProduct>,
    val unknownBarCodeCounter: Int,
    val lastScannedPlu: String?
)
