/*
 * Fetches one goods item with a GET to the path from GoodsApi.Urls, through the client held by
 * BaseApiImpl. The request goes through the inherited setup helper with itemId and expand pairs. A
 * 204 reply yields null; any other reply is decoded as FullGoodsResponse.
 */
package ru.x5.aura.mgk.features.goods.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goods.data.api.model.FullGoodsResponse

internal class GoodsApiImpl(
    privateGkClient: HttpClient
) : BaseApiImpl(privateGkClient), GoodsApi {
    override suspend fun getGoodsByIdentifier(itemId: String, query: String?): FullGoodsResponse? {
        val httpResponse: HttpResponse = gkClient.get(GoodsApi.Urls.item()) {
            setup(
                this,
                listOf(
                    "itemId" to itemId,
                    "expand" to query
                )
            )
        }
        // A 204 reply carries no body, so it returns before body decoding is attempted.
        if (httpResponse.status == HttpStatusCode.NoContent) {
            return null
        }

        return httpResponse.body<FullGoodsResponse?>()
    }
}
