/*
 * Sends all verification items to the logging endpoint in one POST through the injected
 * HttpClient, returns nothing and leaves any response handling to the client.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api.request.VerificationItemRequest

internal class PriceTagVerificationApiImpl(
    private val privateBackendHttpClient: HttpClient
) : PriceTagVerificationApi {
    override suspend fun logVerificationItems(itemRequests: List<VerificationItemRequest>) {
        privateBackendHttpClient.post {
            // The path has no host, so the base address comes from the injected client.
            url("mrm-logger-receiver/api/verification/log")
            setBody(itemRequests)
        }
    }
}
