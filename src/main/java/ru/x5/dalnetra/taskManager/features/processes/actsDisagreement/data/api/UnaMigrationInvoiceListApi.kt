/*
 * Declares the invoice-list lookup together with act creation; both are suspending calls that
 * return response DTOs.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationActDisagreementResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationCreateActRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationInvoiceListResponseDto

interface UnaMigrationInvoiceListApi {

    /**
     * archive and typeCode have defaults ahead of the required releaseFromDateTime, so callers
     * keeping the defaults must pass releaseFromDateTime by name; its string format is not checked
     * here.
     */
    suspend fun getInvoiceList(
        archive: Boolean = true,
        typeCode: String = "DC",
        releaseFromDateTime: String,
    ): List<UnaMigrationInvoiceListResponseDto>

    /**
     * Same signature as createAct in the incoming-list API.
     */
    suspend fun createAct(request: UnaMigrationCreateActRequest): UnaMigrationActDisagreementResponse
}
