/*
 * Serializable wrapper whose single field nests one MarkedProductScanData object.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data

import kotlinx.serialization.Serializable

@Serializable
class MarkedProductScanAddScreenData(
    val markedProductScanData: MarkedProductScanData
)
