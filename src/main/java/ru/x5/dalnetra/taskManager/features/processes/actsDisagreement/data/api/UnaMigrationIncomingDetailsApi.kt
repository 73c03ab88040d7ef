/*
 * Declares suspend calls that fetch an incoming's pallet list by incoming id and complete or
 * release a disagreement act by reclamation id.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import io.ktor.client.statement.HttpResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationPalletWithCountPositionResponse

interface UnaMigrationIncomingDetailsApi {
    suspend fun getPalletList(
        incomingId: Long,
    ): List<UnaMigrationPalletWithCountPositionResponse>

    /**
     * This returns the raw HttpResponse rather than a decoded body, so callers check the status
     * and read the body themselves.
     */
    suspend fun completeDisagreementAct(
        reclamationId: Long,
    ): HttpResponse

    suspend fun releaseDisagreementAct(
        reclamationId: Long,
    ): HttpResponse

}
