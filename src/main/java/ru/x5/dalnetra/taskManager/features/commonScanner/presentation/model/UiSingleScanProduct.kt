/*
 * Pairs one scanned product with its last sale and last incoming timestamps, either of which may
 * be absent.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model

import kotlinx.datetime.LocalDateTime

data class UiSingleScanProduct(
    val item: UiProduct,
    val lastSaleDate: LocalDateTime?,
    val lastIncomingDate: LocalDateTime?
)
