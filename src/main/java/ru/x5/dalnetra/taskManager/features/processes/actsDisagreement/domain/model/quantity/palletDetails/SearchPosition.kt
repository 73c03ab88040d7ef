/*
 * Lookup key for a position: the PLU is required, while the position id, unit code and net weight
 * are optional.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails

data class SearchPosition(
    val positionId: String?,
    val plu: String,
    val unitCode: String?,
    val netWeight: Float?,
)
