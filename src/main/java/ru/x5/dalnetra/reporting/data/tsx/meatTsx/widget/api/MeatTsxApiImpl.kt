/*
 * Fetches the meat widget with a Ktor GET whose path puts the store's SAP code between a fixed
 * store prefix and the widget suffix, then deserializes the response body into MeatTsxResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.model.MeatTsxResponse

internal class MeatTsxApiImpl(
    private val apiClient: HttpClient,
) : MeatTsxApi {

    override suspend fun getWidget(sapCode: String): MeatTsxResponse {
        return apiClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("meat-tsx/widget/")
            }
        }.body()
    }
}
