/*
 * Display data for one recipient card: an id, an optional name, three nullable flags, a selection
 * flag and a search string.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

data class UiShipmentRecipientCardData(
    val id: String,
    val name: String? = null,
    val internal: Boolean? = null,
    val recyclable: Boolean? = null,
    val returnsNotPermitted: Boolean? = null,
    val selected: Boolean = false,
    val searchString: String = "",
)
