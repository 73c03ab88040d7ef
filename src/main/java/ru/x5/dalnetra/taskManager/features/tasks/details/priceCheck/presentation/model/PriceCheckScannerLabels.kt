/*
 * Holds three scanner-screen strings: the top description and the manual-entry title and
 * placeholder.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model

data class PriceCheckScannerLabels(
    val topAreaDescription: String,
    val manualEnterTitle: String,
    val manualEnterPlaceholder: String,
)
