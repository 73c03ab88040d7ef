/*
 * Deprecated pallet with its products; isOpen defaults to false when omitted.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

@Deprecated("")
data class Pallet(
    val id: Long,
    val number: String,
    val products: List<InvoiceProduct>,
    val isOpen: Boolean = false,
)
