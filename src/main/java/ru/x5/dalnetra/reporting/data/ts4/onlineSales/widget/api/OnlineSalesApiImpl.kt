/*
 * Implements the widget call as a Ktor GET whose path holds the store's SAP code, then reads the
 * response body as OnlineSalesResponse.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.model.OnlineSalesResponse

internal class OnlineSalesApiImpl(private val httpClient: HttpClient) : OnlineSalesApi {

    override suspend fun getResponse(sapCode: String): OnlineSalesResponse {
        return httpClient.prepareGet {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                // Segments are appended in order, so the SAP code lands between the store prefix
                // and the widget suffix.
                appendPathSegments(sapCode)
                appendPathSegments("online-ts4/widget/")
            }
        }.execute().body()
    }
}
