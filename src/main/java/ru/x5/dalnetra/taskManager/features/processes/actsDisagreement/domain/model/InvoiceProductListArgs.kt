/*
 * Deprecated pair of invoice and act ids passed together as arguments.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

@Deprecated("")
class InvoiceProductListArgs(
    val invoiceId: Long,
    val actId: Long,
)
