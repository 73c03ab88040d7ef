/*
 * Holds an incoming shipment card with a required id, an optional number and release date, and a
 * list of product stacks that is empty by default; the card starts unselected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import kotlinx.datetime.LocalDate

data class UiShipmentIncomingCardData(
    val id: Long,
    val number: String? = null,
    val releaseDate: LocalDate? = null,
    val productStacks: List<UiShipmentIncomingProductStackData> = emptyList(),
    val selected: Boolean = false,
) {
    /**
     * Both stack fields are nullable, so a stack may lack an expiry date or a returnable quantity.
     */
    data class UiShipmentIncomingProductStackData(
        val expirationDate: LocalDate? = null,
        val availableQuantityForReturn: Float? = null,
    )
}
