/*
 * Immutable record of one box, with its check status and a flag for whether it is virtual.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails

data class BoxDetails(
    val id: Int,
    val number: String,
    val checkStatus: String,
    val isVirtual: Boolean,
    val article: String
)
