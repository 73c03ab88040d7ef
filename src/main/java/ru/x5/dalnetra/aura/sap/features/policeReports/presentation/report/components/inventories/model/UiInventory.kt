/*
 * Display model of one inventory with its title, date text and positions.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.model

data class UiInventory(
    val id: String,
    val title: String,
    val date: String,
    val items: List<UiPosition>
)
