/*
 * Requests per-status counts of disagreement-act documents from the reclamations information
 * endpoint through the injected Ktor client and decodes the body into the sections response DTO.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * Реализация [UnaMigrationActDisagreementSectionsApi], которая ходит напрямую на
 * `api/incomings/reclamations/information`.
 */
class UnaMigrationActDisagreementSectionsApiImpl(
    private val httpClient: HttpClient,
) : UnaMigrationActDisagreementSectionsApi {

    override suspend fun getActsCounts(statuses: Array<String>): UnaMigrationActDisagreementSectionsResponseDto {
        return httpClient.get("api/incomings/reclamations/information") {
            // Each status becomes its own repeated "statuses" query parameter, so ["A", "B"]
            // yields ?statuses=A&statuses=B, and an empty array sends none.
            statuses.forEach { status ->
                parameter("statuses", status)
            }
        }.body()
    }
}
