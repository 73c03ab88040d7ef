/*
 * Sends shipment requests through the inherited gkClient: a PUT that confirms a shipment and a
 * PATCH that updates one, each sent to a URL built from the shipment id and set up through setup.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentParameters

/**
 * Ktor-based implementation of [GoodsReturnApi] that sends its requests through the gk client.
 */
internal class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    /**
     * The reply is read as Unit, so nothing from it reaches the caller.
     */
    override suspend fun confirmShipment(shipmentId: Long): Unit = gkClient.put(
        GoodsReturnApi.Urls.shipmentConfirm(
            shipmentId
        )
    ) {
        setup(emptyList())
    }.body()

    override suspend fun updateShipment(
        shipmentId: Long,
        updateRequest: UpdateShipmentParameters?
    ): Unit = gkClient.patch(
        GoodsReturnApi.Urls.shipment(
            shipmentId
        )
    ) {
        setup(emptyList())
        // When updateRequest is null, the PATCH is sent with no body at all.
        updateRequest?.let { setBody(it) }
    }.body()
}
