/*
 * Immutable screen state whose defaults are empty texts and zero counts.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.controlCises.model

data class MarkedProductScanControlCisesUIState(
    val productName: String = "",
    val plu: String = "",
    val scannedQuantity: Int = 0,
    val requiredQuantity: Int = 0,
)
