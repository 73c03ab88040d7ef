/*
 * Screen state whose no-argument instance has null details and notify false.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model

data class ScanAlcoholSetUIState(
    val details: ScanAlcoholSetDetails? = null,
    val notify: Boolean = false,
)
