/*
 * Implements InventoryApi over a Ktor HttpClient for inventory sessions, parcel scanning, delivery
 * obtain steps and store lookups. Each method builds a request whose routing data is a
 * FivePostRequest value put under fivePostRequestKey in the request attributes, plus a body where
 * the call takes one. Nothing here sets a URL or HTTP method, so where a request goes depends on
 * how the client handles that attribute. Responses are read with body(), so parsing and error
 * behaviour come from the client's setup. The only shared state is the injected client.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode

import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.aura.common.network.fivePost.request.fivePostRequestKey
import ru.x5.dalnetra.features.fivePost.inventory.data.api.request.DeliveryIdentityRequest
import ru.x5.dalnetra.features.fivePost.inventory.data.api.request.DeliveryObtainCheckRequest
import ru.x5.dalnetra.features.fivePost.inventory.data.api.request.DeliveryObtainRejectRequest
import ru.x5.dalnetra.features.fivePost.inventory.data.api.request.ManualReasonRequest
import ru.x5.dalnetra.features.fivePost.inventory.data.api.request.StartNewInventoryRequest
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.CargoesAcceptanceResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.DeliveryObtainCheckResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.DeliveryObtainRejectResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.InventoryManualReasonResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.InventoryResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.InventoryStatusResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.RedirectResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.ScanParcelForInventoryResponseBody
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.ShelfResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.ShipmentMessageResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.UnscannedInventoryParcelResponse

/**
 * No method catches exceptions, so failures from the client or from body parsing reach the caller.
 */
class InventoryApiImpl(
    private val client: HttpClient
) : InventoryApi {

    override suspend fun getActiveInventory(storeId: String): InventoryResponse? {
        val response = client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.InventoryActive(storeId))
        }
        // A 204 No Content means there is no active inventory. It is checked before body() because
        // such a response has no payload to parse. Any other status that reaches this point is
        // parsed as a nullable InventoryResponse.
        return if (response.status == HttpStatusCode.NoContent) {
            null
        } else {
            response.body<InventoryResponse?>()
        }
    }

    /**
     * The inventory id goes inside the FivePostRequest marker, not in a body.
     */
    override suspend fun getUnscannedParcels(inventoryId: String): List<UnscannedInventoryParcelResponse> {
        return client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.InventoryParcelsUnscanned(inventoryId))
        }.body()
    }

    override suspend fun startInventory(request: StartNewInventoryRequest): InventoryResponse {
        return client.request {
            // InventoryNew takes no arguments, so everything needed to start an inventory travels
            // in the request body.
            attributes.put(fivePostRequestKey, FivePostRequest.InventoryNew)
            setBody(request)
        }.body()
    }

    override suspend fun cancelInventory(inventoryId: String) {
        // Reading the body as Unit consumes the response without parsing any payload. The caller
        // gets no result, only the server-side effect.
        client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.InventoryCancel(inventoryId))
        }.body<Unit>()
    }

    override suspend fun finishInventory(inventoryId: String) {
        client.request {
            // force is hard-coded to true, so this API can only close an inventory with the force
            // flag set.
            attributes.put(fivePostRequestKey, FivePostRequest.InventoryClose(inventoryId, force = true))
        }.body<Unit>()
    }

    override suspend fun getInventoryManualReasons(): List<InventoryManualReasonResponse> {
        return client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.InventoryManualReason)
        }.body()
    }

    /**
     * Sends the chosen reason from the list that getInventoryManualReasons returns.
     */
    override suspend fun setManualReason(request: ManualReasonRequest) {
        client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.InventorySetManualReason)
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun scanParcelForInventory(inventoryId: String, scanId: String): ScanParcelApiResult {
        val response = client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.InventoryScanParcel(inventoryId, scanId))
        }
        // Examples: 201 with a null cargoInfo gives Created(false). 202 gives Accepted with the
        // server's message. Any other status that reaches here, such as 200, gives Other without
        // reading the body.
        return when (response.status) {
            HttpStatusCode.Created -> {
                val body = response.body<ScanParcelForInventoryResponseBody>()
                // Comparing with true turns a null cargoInfo, or a null flag, into false.
                ScanParcelApiResult.Created(needCheckRedirectPermission = body.cargoInfo?.needCheckRedirectPermission == true)
            }

            HttpStatusCode.Accepted -> {
                val body = response.body<ScanParcelForInventoryResponseBody>()
                ScanParcelApiResult.Accepted(message = body.message)
            }

            else -> ScanParcelApiResult.Other
        }
    }

    /**
     * getStatus, checkRedirect and obtain all send the same DeliveryIdentityRequest body. They
     * differ only in the FivePostRequest marker, so the marker alone selects the operation.
     */
    override suspend fun getStatus(request: DeliveryIdentityRequest): InventoryStatusResponse {
        return client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.CheckStatus)
            setBody(request)
        }.body()
    }

    override suspend fun checkRedirect(request: DeliveryIdentityRequest): RedirectResponse {
        return client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.CheckPermission)
            setBody(request)
        }.body()
    }

    override suspend fun obtain(request: DeliveryIdentityRequest): CargoesAcceptanceResponse {
        return client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.Obtain)
            setBody(request)
        }.body()
    }

    /**
     * Uses its own request and response types, unlike the identity-based calls above.
     */
    override suspend fun obtainCheck(request: DeliveryObtainCheckRequest): DeliveryObtainCheckResponse {
        return client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.ObtainCheck)
            setBody(request)
        }.body()
    }

    /**
     * Follows the same body-plus-marker pattern as obtainCheck and takes a reject request.
     */
    override suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse {
        return client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.ObtainReject)
            setBody(request)
        }.body()
    }

    /**
     * Store-scoped lookups pass the store id inside the marker. The response is decoded straight
     * into the declared type.
     */
    override suspend fun getShelfList(storeId: String): List<ShelfResponse> {
        return client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.ShelfList(storeId))
        }.body()
    }

    override suspend fun getPointInfo(storeId: String): PointInfoResponse {
        return client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.PointInfo(storeId))
        }.body()
    }

    /**
     * The message code is passed inside the marker to fetch the matching shipment message.
     */
    override suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse {
        return client.request {
            attributes.put(fivePostRequestKey, FivePostRequest.ShipmentMessage(messageCode))
        }.body()
    }
}
