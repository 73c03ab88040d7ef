/*
 * Fetches the current store's widget data with a GET on the private backend client and decodes the
 * response body into SrtoWidgetResponce.
 */
package ru.x5.dalnetra.reporting.data.ts4.srto.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider

class SrtoWidgetApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
    private val storeProvider: CurrentStoreProvider,
) : SrtoWidgetApi {

    override suspend fun getSrto(): SrtoWidgetResponce {
        // The store code is resolved before the request is built, since the url block cannot suspend
        val sapCode = storeProvider.getCurrentSapCode().toString()
        return backendHttpPrivateApiClient.get {
            url {
                // Segments that contain slashes are split on them, so the request path ends in
                // stores/<sapCode>/rto-avg/dashboard/ and the trailing slash is kept.
                appendPathSegments(
                    "digital-assistant/api/stores",
                    sapCode,
                    "rto-avg/dashboard/"
                )
            }
        }.body()
    }
}
