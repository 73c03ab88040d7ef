/*
 * Holds one incoming-shipment card's display data: an id, an optional number and release date, a
 * selection flag and its product stacks.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import java.time.LocalDate

data class UiShipmentIncomingCardData(
    val id: Long,
    val number: String? = null,
    val releaseDate: LocalDate? = null,
    val productStacks: List<UiShipmentIncomingProductStackData> = listOf(),
    val selected: Boolean = false,
) {
    /**
     * Expiration date and returnable quantity are both nullable, and the Float quantity allows
     * fractional amounts.
     */
    data class UiShipmentIncomingProductStackData(
        val expirationDate: LocalDate? = null,
        val availableQuantityForReturn: Float? = null,
    )
}
