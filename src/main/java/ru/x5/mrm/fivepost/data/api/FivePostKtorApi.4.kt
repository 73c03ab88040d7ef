/*
 * Implements FivePostApi on a Ktor HttpClient, with one suspend function per operation. Each
 * function builds a request whose attribute and HTTP method both come from the same
 * FivePostRequest value, attaches the caller's request object as the body, and reads the response
 * as the function's declared return type. Neither builder sets a URL.
 */
package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.request.DeliveryIdentityRequest
import ru.x5.mrm.fivepost.data.api.request.ShipmentInfoExcludeCargoesRequest
import ru.x5.mrm.fivepost.data.api.response.CargoesReturnResponse
import ru.x5.mrm.fivepost.data.api.response.ShipmentInfoResponse

/**
 * Every call builds its attribute key from this name.
 */
const val ATTRIBUTE_FIVEPOST_REQUEST = "ATTRIBUTE_FIVEPOST_REQUEST"

class FivePostKtorApi(
    private val client: HttpClient,
) : FivePostApi {

    /** Возврат в РЦ */
    override suspend fun returnToDC(
        request: DeliveryIdentityRequest,
    ): CargoesReturnResponse = client.request {
        // Stores the operation tag in the request attributes, where other code handling this
        // client's requests can read it.
        attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), FivePostRequest.Return)
        method = FivePostRequest.Return.method
        setBody(request)
    }.body()

    /** Информация об одном отправлении (без списка грузомест) */
    override suspend fun getShipmentInfoExcludeCargoes(
        request: ShipmentInfoExcludeCargoesRequest,
    ): ShipmentInfoResponse = client.request {
        attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), FivePostRequest.ShipmentInfoExcludeCargoes)
        // The verb comes from the same value stored as the attribute, so the tag and the method
        // always agree.
        method = FivePostRequest.ShipmentInfoExcludeCargoes.method
        // body() then decodes the reply into ShipmentInfoResponse, the type this function returns.
        setBody(request)
    }.body()

}
