/*
 * Fetches informational banners with a GET request to the info-banners endpoint. The placement is
 * passed as a query parameter, and the response body is deserialized into a list of banner
 * responses.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.aura.common.features.infobanner.data.model.InformationalBannerResponse

class InformationalBannersApiImpl(
    private val httpClient: HttpClient,
) : InformationalBannersApi {

    override suspend fun getInformationalBanners(placement: String): List<InformationalBannerResponse> {
        return httpClient.get("/api/info-banners/") {
            // Appended to the request as the placement query parameter.
            parameter("placement", placement)
        }.body()
    }
}
