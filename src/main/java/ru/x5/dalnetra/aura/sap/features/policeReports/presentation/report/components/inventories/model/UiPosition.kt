/*
 * Display model of one inventory position, whose quantity is text that already includes the unit.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage

data class UiPosition(
    val itemId: String,
    val localInventoryId: String,
    val name: String,
    val quantity: String,
    val photo: WebImage
)
