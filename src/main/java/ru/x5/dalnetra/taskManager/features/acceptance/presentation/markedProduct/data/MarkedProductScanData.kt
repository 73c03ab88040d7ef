/*
 * Serializable identifiers and name of one arrival position, with its quantity held as a Float,
 * not an Int.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data

import kotlinx.serialization.Serializable

@Serializable
class MarkedProductScanData(
    val arrivalId: Long,
    val positionId: String,
    val productName: String,
    val plu: String,
    val quantity: Float,
)
