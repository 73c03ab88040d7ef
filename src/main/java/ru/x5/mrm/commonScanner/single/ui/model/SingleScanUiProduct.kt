/*
 * Pairs a product to display with its optional last sale and last incoming timestamps.
 */
package ru.x5.mrm.commonScanner.single.ui.model

import java.time.LocalDateTime

data class SingleScanUiProduct(
    val item: UiProduct,
    val lastSaleDate: LocalDateTime?,
    val lastIncomingDate: LocalDateTime?
)
