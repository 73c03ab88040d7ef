/*
 * Requests the price-verification summary through the private backend Ktor client, sending the
 * date and type as query parameters and decoding the response body into PriceVerificationResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.priceVerification.widget

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.appendPathSegments
import kotlinx.datetime.LocalDate

class PriceVerificationApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : PriceVerificationApi {

    override suspend fun getPriceVerification(date: LocalDate, type: String): PriceVerificationResponse {
        val response = backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("api/statistics/verification/")
            }
            // kotlinx LocalDate.toString renders the ISO-8601 calendar form yyyy-MM-dd.
            parameter("date", date.toString())
            parameter("type", type)
        }
        return response.body<PriceVerificationResponse>()
    }
}
