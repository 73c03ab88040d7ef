/*
 * Loads all merchandise groups with a GET to the path from MerchandiseGroupApi.Urls, through the
 * client held by BaseApiImpl. No parameters are passed to the inherited setup helper. A 204 reply
 * is checked before decoding; any other reply body is decoded into a list of
 * MerchandiseGroupResponse.
 */
package ru.x5.aura.mgk.features.goods.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goods.data.api.model.MerchandiseGroupResponse

internal class MerchandiseGroupApiImpl(
    gkClient: HttpClient
) : BaseApiImpl(gkClient), MerchandiseGroupApi {
    override suspend fun getMerchandiseGroups(): List<MerchandiseGroupResponse> {
        val httpResponse: HttpResponse = gkClient.get(MerchandiseGroupApi.Urls.merchandiseGroups()) {
            setup(this, emptyList())
        }
        if (httpResponse.status == HttpStatusCode.NoContent) {
            // An empty response cannot become a non-null list, so this cast throws
            @Suppress("CAST_NEVER_SUCCEEDS")
            return null as List<MerchandiseGroupResponse>
        }
        // The body type is inferred from the declared return type, List<MerchandiseGroupResponse>.
        return httpResponse.body()
    }
}
