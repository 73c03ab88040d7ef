package ru.x5.dalnetra.features.fivePost.shipment.data.api

import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.DeliveryValidateRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentConfirmRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.request.ShipmentInfoExcludeCargoesRequest
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.CargoesValidateResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentInfoResponse
import ru.x5.dalnetra.features.fivePost.shipment.data.api.response.ShipmentMessageResponse

/**
 * Contract shared by the real and fake implementations. USE_FAKE_SHIPMENT picks one when the
 * module is built, so both must behave alike. getShipmentInfo and getShipmentInfoExcludeCargoes
 * return the same ShipmentInfoResponse type, so callers can handle either result in one way.
 */
interface ShipmentApi {

    /**
     * Returns shipment info for a given store and access code.
     */
    suspend fun getShipmentInfo(
        storeName: String,
        accessCode: String
    ): ShipmentInfoResponse

    /**
     * Returns a shipment message by its code.
     */
    suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse

    /**
     * Confirms the shipment.
     */
    suspend fun confirmShipment(request: ShipmentConfirmRequest)

    /**
     * Validates the delivery and returns the cargo validation result.
     */
    suspend fun validate(request: DeliveryValidateRequest): CargoesValidateResponse

    /**
     * Returns shipment info without the excluded cargoes.
     */
    suspend fun getShipmentInfoExcludeCargoes(
        request: ShipmentInfoExcludeCargoesRequest
    ): ShipmentInfoResponse
}
