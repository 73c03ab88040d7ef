/*
 * Serializable set of nullable quantities for sales area, warehouse, undistributed storage,
 * pending distribution and remaining sales-area capacity.
 */
package ru.x5.aura.mgk.features.shelfstocking.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DistributionInfo(
    val salesAreaQuantity: Double?,
    val warehouseQuantity: Double?,
    val undistributedStorageQuantity: Double?,
    val pendingDistributionQuantity: Double?,
    val salesAreaRemainingCapacityQuantity: Double?,
)
