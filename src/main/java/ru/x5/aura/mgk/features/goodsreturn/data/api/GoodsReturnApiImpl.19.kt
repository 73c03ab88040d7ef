package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.put
import ru.x5.aura.mgk.common.data.api.BaseApiImpl

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    override suspend fun requestVeterinaryCertificates(shipmentId: Long, vehicleNumber: String) {
        val response = gkClient.put(GoodsReturnApi.Urls.shipmentVeterinaryCertificatesRequest(shipmentId)) {
            setup(this, listOf("vehicleNumber" to vehicleNumber))
        }
        // Reading the body as Unit discards the response content, so this returns nothing once the
        // reply arrives.
        response.body<Unit>()
    }

    override suspend fun removeVeterinaryCertificates(shipmentId: Long) {
        val response = gkClient.put(GoodsReturnApi.Urls.shipmentVeterinaryCertificatesRemove(shipmentId)) {
            // No extra parameters; only the shipment id in the URL selects the certificates.
            setup(this, emptyList())
        }
        response.body<Unit>()
    }

}
