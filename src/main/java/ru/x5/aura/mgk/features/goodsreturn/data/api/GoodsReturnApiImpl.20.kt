package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCancelReasonResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCancelReasonsInfoResponse

/**
 * Ktor implementation of GoodsReturnApi: loads shipment cancel reasons and cancels one shipment by
 * id.
 */
class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    private companion object

    override suspend fun getShipmentCancelReasons(
    ): ShipmentCancelReasonsInfoResponse {
        val urlString = GoodsReturnApi.Urls.shipmentCancelReasons()
        // Neither endpoint takes query parameters, so setup gets an empty list.
        val queries = listOf<Any>()

        val response = gkClient.get {
            url(urlString)

            setup(this, queries)
        }
        // An empty response cannot be turned into a non-null result
        if (response.status == HttpStatusCode.NoContent) {
            return null as ShipmentCancelReasonsInfoResponse
        }
        return response.body()
    }

    override suspend fun cancelShipment(
            shipmentId: Long,
            body: ShipmentCancelReasonResponse?
    ) {
        val urlString = GoodsReturnApi.Urls.shipmentCancel(shipmentId)
        val queries = listOf<Any>()

        val response = gkClient.put {
            method = HttpMethod.Put
            url(urlString)

            setup(this, queries)

            // A null reason sends the PUT with no body rather than a serialized null.
            if (body != null) {
                setBody<ShipmentCancelReasonResponse>(body)
            }
        }
        // Reading the body as Unit discards the response content; the caller gets nothing back.
        response.body<Unit>()
    }
}
