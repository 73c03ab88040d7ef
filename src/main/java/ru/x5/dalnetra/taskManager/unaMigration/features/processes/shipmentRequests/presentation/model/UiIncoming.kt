/*
 * Describes an incoming document: a required id, optional number, order number and release date,
 * and product stacks that default to an empty list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model

import kotlinx.datetime.LocalDate

data class UiIncoming(
    val documentId: Long,
    val documentNumber: String? = null,
    val orderNumber: String? = null,
    val releaseDate: LocalDate? = null,
    val productStacks: List<UiProductStack> = emptyList()
) {
    /**
     * Each stack pairs an optional shelf-life date with an optional Float quantity.
     */
    data class UiProductStack(
        val shelfLifeDate: LocalDate? = null,
        val availableQuantity: Float? = null
    )
}
