/*
 * Screen state holding one package details value for display.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model

data class ActAlcoholPackageUIState(
    val uiActAlcoholPackageDetails: UiActAlcoholPackageDetails,
)
