/*
 * Issues a GET request for the cafe-share widget through the injected client and returns the
 * decoded response body.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.model.ShareCafeResponse

class ShareCafeApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : ShareCafeApi {
    override suspend fun getShareCafe(sapCode: String): ShareCafeResponse {
        return backendHttpPrivateApiClient.get {
            url {
                // The slashes inside each string act as path separators, so the path ends up as
                // aura-dashboards/api-mob/store/{sapCode}/cafe-share-tsx/widget/ on the client's
                // base URL.
                appendPathSegments("aura-dashboards/api-mob/store")
                appendPathSegments(sapCode)
                appendPathSegments("cafe-share-tsx/widget/")
            }

        }.body()
    }

}
