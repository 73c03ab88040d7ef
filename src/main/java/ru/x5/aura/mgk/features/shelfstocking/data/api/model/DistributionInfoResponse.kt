/*
 * Serializable set of five optional item quantities for shelf distribution. Any of them may be
 * null.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class DistributionInfoResponse(
    val salesAreaQuantity: Double?,
    val warehouseQuantity: Double?,
    val undistributedStorageQuantity: Double?,
    val pendingDistributionQuantity: Double?,
    val salesAreaRemainingCapacityQuantity: Double?
)
