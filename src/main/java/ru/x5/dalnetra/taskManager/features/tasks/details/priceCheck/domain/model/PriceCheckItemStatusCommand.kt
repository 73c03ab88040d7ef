/*
 * Requests a status change for one item; the verdict and the scanned code type may be null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

data class PriceCheckItemStatusCommand(
    val itemId: String,
    val status: PriceCheckItemStatus,
    val verdict: PriceTagVerdictStatus?,
    val scannedCodeType: ScannedCodeType?,
    val idempotencyKey: String,
)
