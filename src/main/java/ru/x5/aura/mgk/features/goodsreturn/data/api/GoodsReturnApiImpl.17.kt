/*
 * Sends a POST request that attaches an alcohol stamp to one position of a shipment, building the
 * URL from both ids and reading the response body as Unit so no content is returned.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.AddShipmentPositionStampRequest

internal class GoodsReturnApiImpl(
    gkClient: HttpClient
) : BaseApiImpl(gkClient), GoodsReturnApi {

    override suspend fun addPositionAlcoholStamp(
        shipmentId: Long,
        positionId: Long,
        body: AddShipmentPositionStampRequest
    ) = gkClient.request(urlString = GoodsReturnApi.Urls.shipmentPositionAlcoholStamps(
        shipmentId = shipmentId,
        positionId = positionId
    )) {
        
        method = HttpMethod.Post
        // Hands this request builder to the base class's shared setup with no query parameters,
        // before the request body is set.
        setup(
            builder = this,
            queries = emptyList()
        )
        setBody(body)
        
    }.body<Unit>()

}
