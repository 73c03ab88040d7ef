/*
 * Holds a product's PLU and name plus three integer set counters as immutable data with value
 * equality and copy support.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui

data class UiScanAlcoholSetDetails(
    val productPlu: String,
    val productName: String,
    val scannedSetCounter: Int,
    val counterSet: Int,
    val currentCounterSet: Int
)
