/*
 * Suspend-based contract for the inventory backend, bound in inventoryDataModule to either
 * InventoryApiImpl or FakeInventoryApiImpl. Point info, shelf list and active-inventory lookups
 * key on a store id string. Starting takes a StartNewInventoryRequest and returns the inventory.
 * Finish, cancel, unscanned parcels and scanning key on an inventory id. Delivery calls take
 * request objects, and manual reasons and shipment messages have their own lookups.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api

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
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.ShelfResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.ShipmentMessageResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.UnscannedInventoryParcelResponse

interface InventoryApi {

    suspend fun getPointInfo(storeId: String): PointInfoResponse

    suspend fun getShelfList(storeId: String): List<ShelfResponse>

    /**
     * The nullable return means callers must handle the case where no inventory comes back.
     */
    suspend fun getActiveInventory(storeId: String): InventoryResponse?

    suspend fun startInventory(request: StartNewInventoryRequest): InventoryResponse

    /**
     * Finish and cancel return Unit, so a caller learns of failure only through an exception.
     */
    suspend fun finishInventory(inventoryId: String)

    suspend fun cancelInventory(inventoryId: String)

    /**
     * getStatus, obtain and checkRedirect all take the same DeliveryIdentityRequest but return
     * different response types.
     */
    suspend fun getStatus(request: DeliveryIdentityRequest): InventoryStatusResponse

    suspend fun obtain(request: DeliveryIdentityRequest): CargoesAcceptanceResponse

    suspend fun checkRedirect(request: DeliveryIdentityRequest): RedirectResponse

    suspend fun getUnscannedParcels(inventoryId: String): List<UnscannedInventoryParcelResponse>

    /**
     * Returns a sealed result rather than a raw response, so callers branch on Created, Accepted
     * or Other.
     */
    suspend fun scanParcelForInventory(
        inventoryId: String,
        scanId: String,
    ): ScanParcelApiResult

    suspend fun getInventoryManualReasons(): List<InventoryManualReasonResponse>

    suspend fun setManualReason(request: ManualReasonRequest)

    suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse

    suspend fun obtainCheck(request: DeliveryObtainCheckRequest): DeliveryObtainCheckResponse

    suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse
}
