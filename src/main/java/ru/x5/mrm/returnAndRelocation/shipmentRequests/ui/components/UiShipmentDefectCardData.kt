/*
 * Defect row data in which only code is required; description defaults to null and selected to
 * false.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

data class UiShipmentDefectCardData(
    val code: String,
    val description: String? = null,
    val selected: Boolean = false
)
