/*
 * Declares a suspending call that loads one invoice's pallet list by id, with a boolean filter
 * flag passed through.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationInvoiceProductResponseDto

interface UnaMigrationInvoiceProductListApi {

    suspend fun getPalletsList(
        invoiceId: Long,
        isFilterContainsFrov: Boolean
    ): List<UnaMigrationInvoiceProductResponseDto>
}
