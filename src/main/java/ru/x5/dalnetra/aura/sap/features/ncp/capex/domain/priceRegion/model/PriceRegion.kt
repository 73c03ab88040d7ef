/*
 * Holds one region paired with its price, and both values are kept as strings.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.model

data class PriceRegion(
    val region: String,
    val price: String,
)
