/*
 * Issues a PATCH through the gk client to a URL built from the shipment and position ids,
 * attaching the body only when one is given.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.DeleteShipmentPositionQuantityRequest

class GoodsReturnApiImpl(
    gkClient: HttpClient,
    ciamClient: HttpClient,
) : BaseApiImpl(gkClient, ciamClient), GoodsReturnApi {

    // Deletes the quantity of one shipment position with a PATCH request and reads the empty reply.
    override suspend fun deleteShipmentPositionQuantity(
        shipmentId: Long,
        positionId: Long,
        body: DeleteShipmentPositionQuantityRequest?,
    ) {
        return gkClient.patch(
            GoodsReturnApi.Urls.shipmentPositionDeleteQuantity(shipmentId, positionId),
        ) {
            // The inherited setup gets the request builder and an empty list before any body is
            // set.
            setup(this, emptyList())
            // A null body sends the PATCH with no payload, relying only on the ids in the URL.
            if (body != null) {
                setBody(body)
            }
        }.body<Unit>()
    }
}
