/*
 * Pairs a characteristic's label with its already-prepared string value.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model

data class UiProductCharacteristics(
    val displayName: String,
    val value: String,
)
