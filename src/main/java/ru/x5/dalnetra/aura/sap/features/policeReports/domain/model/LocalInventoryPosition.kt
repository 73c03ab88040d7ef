/*
 * One line of a local inventory, linked to its parent by localInventoryId, holding available and
 * counted quantities, net price, the stored differences, unit name and an optional photo that
 * defaults to null.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage

data class LocalInventoryPosition(
    val itemId: String,
    val localInventoryId: String,
    val itemName: String,
    val availableQuantity: Double,
    val countedQuantity: Double,
    val netPrice: Double,
    val differenceQuantity: Double,
    val differencePrice: Double,
    val unitName: String,
    val photo: WebImage? = null
)
