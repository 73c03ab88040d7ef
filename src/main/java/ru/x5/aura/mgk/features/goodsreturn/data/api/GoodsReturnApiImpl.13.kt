package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPositionResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionCountedRequest

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    private companion object

    override suspend fun getShipmentPosition(
        shipmentId: Long,
        positionId: Long,
    ): ShipmentPositionResponse {
        val response = gkClient
            .get(
                urlString = Urls.shipmentPosition(
                    shipmentId = shipmentId,
                    positionId = positionId,
                ),
            ) {
                setup(emptyList())
            }
        // A 204 response has no body to read as a non-null position
        if (response.status == HttpStatusCode.NoContent) {
            // The exception type and message match Kotlin's failed cast of null to a non-null
            // type, so callers see the same error as an unchecked null cast.
            throw NullPointerException(
                "null cannot be cast to non-null type ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPositionResponse",
            )
        }
        return response.body()
    }

    /**
     * Uses the same position URL as getShipmentPosition.
     */
    override suspend fun updatePosition(
        shipmentId: Long,
        positionId: Long,
        body: UpdateShipmentPositionCountedRequest?,
    ): Unit = gkClient
        .patch(
            urlString = Urls.shipmentPosition(
                shipmentId = shipmentId,
                positionId = positionId,
            ),
        ) {
            setup(emptyList())
            // When body is null, no payload is set, so the PATCH goes out without a request body.
            if (body != null) setBody(body)
        }.body()
}
