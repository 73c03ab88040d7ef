/*
 * Loads invoices straight from the remote API with fixed filters and maps them to domain models;
 * nothing is cached, so each call makes a network request.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationInvoiceListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.InvoiceMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationInvoice
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationShipmentRepository

class UnaMigrationShipmentRepositoryImpl(
    private val api: UnaMigrationInvoiceListApi,
) : UnaMigrationShipmentRepository {

    override suspend fun loadShipments(releaseFromDate: String): List<UnaMigrationInvoice> {
        // Archive and type code are fixed; only the release date varies, passed through unchanged
        // as a string.
        val response = api.getInvoiceList(archive = true, typeCode = "DC", releaseFromDateTime = releaseFromDate)
        return InvoiceMapper.toDomain(response)
    }
}
