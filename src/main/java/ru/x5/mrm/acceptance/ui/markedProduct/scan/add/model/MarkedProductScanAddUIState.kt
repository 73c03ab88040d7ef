/*
 * Screen state; defaults show a blank name and PLU with zero quantity.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model

data class MarkedProductScanAddUIState(
    val productName: String = "",
    val plu: String = "",
    val quantity: Float = 0f
)
