/*
 * Carries the same five fields as UiScanAlcoholSetDetails and is the type held by
 * ScanAlcoholSetUIState.details.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model

data class ScanAlcoholSetDetails(
    val productPlu: String,
    val productName: String,
    val scannedSetCounter: Int,
    val counterSet: Int,
    val currentCounterSet: Int
)
