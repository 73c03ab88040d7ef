/*
 * Wraps one HTTP client to call five shipment endpoints, each picked by a FivePostRequest value;
 * every method builds its request with fivePostRequest, executes it and decodes the reply body
 * into a typed response. The methods share only the client, keep no state of their own and need no
 * order of calls.
 */
package ru.x5.dalnetra.features.fivePost.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.setBody

import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.aura.common.network.fivePost.request.fivePostRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.DeliveryValidateRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentConfirmRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentInfoExcludeCargoesRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.CargoesValidateResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentInfoResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentMessageResponse

class ShipmentApiImpl(private val client: HttpClient) : ShipmentApi {
    override suspend fun getShipmentInfo(storeName: String, accessCode: String) =
        client.fivePostRequest(FivePostRequest.ShipmentInfo(storeName, accessCode)) {}
            .execute()
            .body<ShipmentInfoResponse>()

    override suspend fun getShipmentInfoExcludeCargoes(request: ShipmentInfoExcludeCargoesRequest) =
        client.fivePostRequest(FivePostRequest.ShipmentInfoExcludeCargoes) {
            // The caller's request object is passed through unchanged as the body.
            setBody(request)
        }
            .execute()
            .body<ShipmentInfoResponse>()

    override suspend fun validate(request: DeliveryValidateRequest) =
        client.fivePostRequest(FivePostRequest.Validate) {
            setBody(request)
        }
            .execute()
            .body<CargoesValidateResponse>()

    override suspend fun confirmShipment(request: ShipmentConfirmRequest) =
        client.fivePostRequest(FivePostRequest.ShipmentConfirm) {
            setBody(request)
        }
            .execute()
            .body<Unit>()

    override suspend fun getShipmentMessage(messageCode: String) =
        client.fivePostRequest(FivePostRequest.ShipmentMessage(messageCode)) {}
            .execute()
            .body<ShipmentMessageResponse>()
}
