/*
 * Serializable record of one position's scan progress, pairing integer scanned and required counts
 * with a nullable scanned cis.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data

import kotlinx.serialization.Serializable

@Serializable
class MarkedProductScanControlCisesScreenData(
    val arrivalId: Long,
    val positionId: String,
    val productName: String,
    val plu: String,
    val scannedQuantity: Int,
    val requiredQuantity: Int,
    val scannedCis: String?
)
