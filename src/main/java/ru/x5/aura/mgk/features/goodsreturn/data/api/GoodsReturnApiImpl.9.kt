package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.http.HttpStatusCode

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentListResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentWithMessagesResponse

// Goods return API over the GK client.
class GoodsReturnApiImpl(
) : BaseApiImpl(), GoodsReturnApi {

    override suspend fun getShipments(
        isArchive: Boolean
    ): ShipmentListResponse {
        val url = GoodsReturnApi.Urls.shipments()
        // The archive flag is sent as the "released" query, so archived shipments are the released
        // ones.
        val queries = listOf(
            "released" to isArchive
        )
        val response = gkClient.get(url) {
            setup(queries)
        }
        // A 204 response has no body; the result type is non-null, so this fails with an NPE.
        if (response.status == HttpStatusCode.NoContent) {
            return null as ShipmentListResponse
        }
        return response.body()
    }

    /**
     * Releases one shipment by id with a PUT; the driver barcode and the no-barcode flag go as
     * query parameters, and either may be null.
     */
    override suspend fun releaseShipment(
        shipmentId: Long,
        noDriverSign: Boolean?,
        driverSign: String?,
    ): ShipmentWithMessagesResponse {
        val url = GoodsReturnApi.Urls.shipmentRelease(shipmentId)
        val queries = listOf(
            "noDriverBarcodeFlag" to noDriverSign,
            "driverBarcode" to driverSign
        )
        val response = gkClient.put(url) {
            setup(queries)
        }
        // The body decodes into the shipment together with its messages.
        return response.body()
    }

    private companion object
}
