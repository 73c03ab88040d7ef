/*
 * Sends the HTTP calls for one incoming's disagreement act through the injected Ktor client. A GET
 * reads the pallet list, and two bodyless PUTs finish or release an act by reclamation id.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationPalletWithCountPositionResponse

class UnaMigrationIncomingDetailsApiImpl(private val httpClient: HttpClient): UnaMigrationIncomingDetailsApi {
    /**
     * The incoming id goes into the reclamations path, and the response body is read as a list of
     * pallet entries with position counts.
     */
    override suspend fun getPalletList(incomingId: Long): List<UnaMigrationPalletWithCountPositionResponse> {
        return httpClient.get {
            url("api/incomings/reclamations/$incomingId/pallets")
        }.body<List<UnaMigrationPalletWithCountPositionResponse>>()
    }

    /**
     * Returns the raw response without reading it, so the caller judges the outcome; release below
     * differs only in its final path segment.
     */
    override suspend fun completeDisagreementAct(reclamationId: Long): HttpResponse {
        return httpClient.put {
            url("api/incomings/reclamations/$reclamationId/finish")
        }
    }

    override suspend fun releaseDisagreementAct(reclamationId: Long): HttpResponse {
        return httpClient.put {
            url("api/incomings/reclamations/$reclamationId/release")
        }
    }
}
