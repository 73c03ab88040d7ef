/*
 * Serializable record of one inventory line, pairing available and counted quantities with net
 * price, quantity and price differences, and unit name.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
class PositionDto(
    val itemId: String,
    val localInventoryId: String,
    val itemName: String,
    val availableQuantity: Double,
    val countedQuantity: Double,
    val netPrice: Double,
    val differenceQuantity: Double,
    val differencePrice: Double,
    val unitName: String
)
