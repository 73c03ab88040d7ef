/*
 * One display row: region name and price, both as strings.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.model

data class UiPriceRegion(
    val region: String,
    val price: String
)
