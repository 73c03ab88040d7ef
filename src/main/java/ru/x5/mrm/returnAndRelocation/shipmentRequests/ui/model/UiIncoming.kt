/*
 * Immutable value for an incoming document; only documentId is required, and the other fields
 * default to null or an empty stack list.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model

import java.time.LocalDateTime

data class UiIncoming(
    val documentId: Long,
    val documentNumber: String? = null,
    val orderNumber: String? = null,
    val releaseDate: LocalDateTime? = null,
    val productStacks: List<UiProductStack> = emptyList(),
) {
    data class UiProductStack(
        val shelfLifeDate: LocalDateTime? = null,
        val availableQuantity: Float? = null
    )
}
