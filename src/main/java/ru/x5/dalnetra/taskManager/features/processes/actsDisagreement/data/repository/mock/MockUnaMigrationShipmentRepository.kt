/*
 * Returns a fixed list of eight generated invoices after a 700 ms pause, or an empty list when the
 * release date is blank.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository.mock

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationInvoice
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationShipmentRepository

/** Mock implementation of UnaMigrationShipmentRepository */
internal class MockUnaMigrationShipmentRepository : UnaMigrationShipmentRepository {

    override suspend fun loadShipments(releaseFromDate: String): List<UnaMigrationInvoice> {
        MockHelper.simulateNetwork(700)

        // The date is never parsed or compared, so any non-blank string, even "x", returns all
        // eight invoices.
        val allInvoices = createMockInvoices()

        // Simple mock logic: return invoices only when a date is given
        return allInvoices.filter { releaseFromDate.isNotBlank() }
    }

    /**
     * Invoice at index i has id 5000 + i, invoiceNo INV-(30000 + i) and a createDate day part of
     * 10 + i; deliveryDate moves forward one day in milliseconds per index, which stays within Int
     * range for indices up to 7; disagreementStatus is QUALITY at even and QUANTITY at odd
     * indices.
     */
    private fun createMockInvoices(): List<UnaMigrationInvoice> =
        List(8) { index ->
            UnaMigrationInvoice(
                id = 5000L + index,
                invoiceNo = "INV-${30000 + index}",
                createDate = "2024-01-${10 + index}",
                deliveryDate = 1704067200000L + (index * 24 * 60 * 60 * 1000), // Days in ms
                subName = "ООО Поставщик ${index + 1}",
                disagreementStatus = if (index % 2 == 0) "QUALITY" else "QUANTITY"
            )
        }
}
