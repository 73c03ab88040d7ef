/*
 * One suspend call returns the invoices for a release start date as a list, with no flow.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationInvoice

interface UnaMigrationShipmentRepository {
    suspend fun loadShipments(releaseFromDate: String): List<UnaMigrationInvoice>
}
