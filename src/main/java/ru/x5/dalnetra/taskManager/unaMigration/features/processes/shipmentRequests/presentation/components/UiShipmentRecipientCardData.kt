/*
 * Holds a recipient card with a string id, an optional name and nullable flags; it starts
 * unselected with an empty search string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

data class UiShipmentRecipientCardData(
    val id: String,
    val name: String? = null,
    val internal: Boolean? = null,
    val recyclable: Boolean? = null,
    val returnsNotPermitted: Boolean? = null,
    val selected: Boolean = false,
    val searchString: String = "",
)
