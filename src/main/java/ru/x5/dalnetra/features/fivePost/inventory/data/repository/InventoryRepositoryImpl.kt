/*
 * Carries out parcel inventory for a pickup point by pairing InventoryApi calls with the local
 * inventory and point-info tables. Reads are exposed as flows of Resource, which combine a cached
 * database copy with a network refresh. The unscanned-parcel flow is also tied to the stored
 * active inventory, so cached parcels are cleared when no inventory is active. Commands are
 * one-off suspend calls that attach the store number from the provider to each request. Cancelling
 * or finishing calls the server first and clears the local tables only once that call returns.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.FivePostInventoryDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao
import ru.x5.dalnetra.aura.common.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.dalnetra.aura.common.network.fivePost.exception.FivePostHttpClientException
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.common.mapData
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.inventory.data.api.InventoryApi
import ru.x5.dalnetra.features.fivePost.inventory.data.api.ScanParcelApiResult
import ru.x5.dalnetra.features.fivePost.inventory.data.api.request.DeliveryIdentityRequest
import ru.x5.dalnetra.features.fivePost.inventory.data.api.request.DeliveryObtainCheckRequest
import ru.x5.dalnetra.features.fivePost.inventory.data.api.request.DeliveryObtainRejectRequest
import ru.x5.dalnetra.features.fivePost.inventory.data.api.request.ManualReasonRequest
import ru.x5.dalnetra.features.fivePost.inventory.data.api.request.StartNewInventoryRequest
import ru.x5.dalnetra.features.fivePost.inventory.data.api.response.UnscannedInventoryParcelResponse
import ru.x5.dalnetra.features.fivePost.inventory.data.mapper.toDomain
import ru.x5.dalnetra.features.fivePost.inventory.data.mapper.toEntity
import ru.x5.dalnetra.features.fivePost.inventory.data.mapper.toMessage
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.Inventory
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryManualReason
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryUnscannedParcel
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainCheckResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainRejectResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.RedirectCheckResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ScanParcelAction
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.StatusResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

internal class InventoryRepositoryImpl(
    internal val api: InventoryApi,
    internal val inventoryDao: FivePostInventoryDao,
    internal val pointInfoDao: FivePostPointInfoDao,
    private val storeNumberProvider: FivePostStoreNumberProvider
) : InventoryRepository {

    /**
     * The resource is built with this repository while the constructor runs; the constructor
     * properties are already assigned at that point, so the resource can reach the api and DAOs.
     */
    private val activeInventoryResource = ActiveInventoryResource(this)
    private val pointInfoResource = InventoryRepositoryImplPointInfoResource1(this)

    override fun getActiveInventory(): Flow<Resource<Inventory?>> {
        // Converts only the payload and keeps the Loading, Success or Error state; a store with no
        // active inventory stays null.
        return ActiveInventoryFlow(activeInventoryResource)
    }

    /**
     * A new network-bound resource is made on each call and captures inventoryId, so each
     * subscriber gets the parcels of the inventory it asked for.
     */
    override fun getInventoryUnscannedParcels(inventoryId: String): Flow<Resource<List<InventoryUnscannedParcel>>> {
        val resource = object : UnaMigrationNetworkBoundResource<List<UnscannedInventoryParcelResponse>, List<FivePostInventoryUnscannedParcelEntity>>() {
            override suspend fun saveNetworkCallResult(result: List<UnscannedInventoryParcelResponse>) {
                // Each entity is built from its response item together with the item's position in
                // the response list, so parcel 0, 1, 2 and so on keep the order the server sent.
                inventoryDao.replaceAllUnscannedParcelEntities(result.mapIndexed { index, item -> item.toEntity(index) })
            }

            override fun loadFromDb(): Flow<List<FivePostInventoryUnscannedParcelEntity>?> {
                return inventoryDao.loadUnscannedParcels()
            }

            override suspend fun createNetworkCall(): List<UnscannedInventoryParcelResponse> {
                return api.getUnscannedParcels(inventoryId)
            }
        }
        // The lambda runs again whenever either the resource or the stored active inventory emits,
        // so the clearing rule is checked against the latest value of both.
        return resource
            .combine(inventoryDao.loadActiveInventory()) { res, activeInventory ->
                // если активной инвентаризации нет, непроверенный кэш непросканированных посылок очищаем
                if (activeInventory == null && (res is Resource.Loading || (res is Resource.Result.Error)) && !res.data.isNullOrEmpty()) {
                    inventoryDao.nukeUnscannedParcelsTable()
                } else {
                    return@combine res
                }
                return@combine when (res) {
                    is Resource.Result.Error -> Resource.Result.Error(
                        data = res.data?.let { emptyList() },
                        error = res.error
                    )

                    is Resource.Loading -> Resource.Loading(res.data?.let { emptyList() })
                    is Resource.Result.Success -> Resource.Result.Success(data = emptyList(), error = res.error)
                }
            }
            .distinctUntilChanged { old, new -> old == new }
            .map { res -> res.mapData { parcels -> parcels.map { it.toDomain() } } }
    }

    override fun getPointInfo(): Flow<Resource<PointInfo>> {
        return pointInfoResource.map { resource -> resource.mapData { it.toDomain() } }
    }

    /**
     * The server call comes first, so if it throws, nothing is written locally; on success the
     * returned inventory is stored as the local entity.
     */
    override suspend fun startLocalInventory() {
        inventoryDao.insert(
            api.startInventory(
                StartNewInventoryRequest(
                    storeId(),
                    null,
                    StartNewInventoryRequest.Type.LOCAL
                )
            ).toEntity()
        )
    }

    /**
     * If the server call throws, both local tables stay as they were. After they are cleared, the
     * active-inventory resource is told to update so that its observers pick up the change.
     */
    override suspend fun cancelInventory(inventoryId: String) {
        api.cancelInventory(inventoryId = inventoryId)
        with(inventoryDao) {
            nukeTableCascaded()
            nukeUnscannedParcelsTable()
        }
        activeInventoryResource.update()
    }

    /**
     * Same order as cancellation: the server call first, then both tables are cleared; no update
     * of the active-inventory resource is requested here.
     */
    override suspend fun finishInventory(inventoryId: String) {
        api.finishInventory(inventoryId = inventoryId)
        with(inventoryDao) {
            nukeTableCascaded()
            nukeUnscannedParcelsTable()
        }
    }

    override suspend fun getInventoryManualReasons(): List<InventoryManualReason> =
        api.getInventoryManualReasons().map { it.toDomain() }

    /**
     * Only the reason's id goes into the request, together with the barcode and the current store
     * number.
     */
    override suspend fun setManualReason(barcode: String, manualReason: InventoryManualReason) {
        api.setManualReason(
            ManualReasonRequest(
                barcode = barcode,
                storeId = storeId(),
                manualReason = manualReason.id
            )
        )
    }

    override suspend fun scanParcelForInventory(
        inventoryId: String,
        scanId: String
    ): ScanParcelAction? {
        // Accepted with a message becomes ShowMessage; Accepted without a message and Other both
        // return null; Created becomes Obtain.
        return when (val action = api.scanParcelForInventory(inventoryId, scanId)) {
            is ScanParcelApiResult.Accepted -> action.message?.let(ScanParcelAction::ShowMessage)
            ScanParcelApiResult.Other -> null
            is ScanParcelApiResult.Created -> {
                if (action.needCheckRedirectPermission)
                    // A created parcel that needs a redirect-permission check never yields Obtain;
                    // the caller gets this exception and must handle it.
                    throw UnaMigrationFivePostException.NeedCheckPermission()

                ScanParcelAction.Obtain
            }
        }
    }

    override suspend fun getStatus(barcode: String): StatusResult =
        api.getStatus(DeliveryIdentityRequest(barcode = barcode, storeId = storeId())).toDomain()

    /**
     * When the redirect check asks for a status check, a second status request is made.
     * Redirection continues only if isRedirectionPossible is exactly true. False or null leads to
     * the parcel status screen through an exception.
     */
    override suspend fun checkIsNeedToRedirect(barcode: String): RedirectCheckResult {
        val response =
            api.checkRedirect(DeliveryIdentityRequest(barcode = barcode, storeId = storeId()))
        // Both paths return the first redirect response; the extra status response is used only to
        // decide whether to go on or to throw.
        if (response.needCheckStatus) {
            val status = api.getStatus(
                DeliveryIdentityRequest(
                    barcode = barcode,
                    storeId = storeId()
                )
            )
            when (status.isRedirectionPossible) {
                true -> return response.toDomain()
                else -> throw UnaMigrationFivePostException.NeedToShowParcelStatusScreen()
            }
        }

        return response.toDomain()
    }

    /**
     * A null shelf number is passed into the request as it is.
     */
    override suspend fun obtain(barcode: String, shelfNo: String?): ObtainResult =
        api.obtain(
            DeliveryIdentityRequest(
                barcode = barcode,
                storeId = storeId(),
                shelfNo = shelfNo
            )
        ).toDomain()

    override suspend fun obtainCheck(barcode: String): ObtainCheckResult =
        api.obtainCheck(
            DeliveryObtainCheckRequest(
                barcode = barcode,
                storeId = storeId()
            )
        ).toDomain()

    /**
     * The reason is sent by its name, so that name string is exactly the value the server
     * receives.
     */
    override suspend fun obtainReject(
        barcode: String,
        reason: ObtainRejectReason
    ): ObtainRejectResult =
        api.obtainReject(
            DeliveryObtainRejectRequest(
                storeId = storeId(),
                barcode = barcode,
                reason = reason.name
            )
        ).toDomain()

    override suspend fun getShelves(): List<Shelf> {
        // storeId() is inside the try as well, so a client-request failure from either call
        // becomes ShelvesDisabled with the original as cause; any other exception propagates
        // unchanged.
        try {
            val num = storeId()
            return api.getShelfList(num).map { it.toDomain() }
        } catch (e: FivePostHttpClientException.ClientRequestException) {
            throw UnaMigrationFivePostException.ShelvesDisabled(e)
        }
    }

    override suspend fun getShipmentMessage(code: ShipmentMessageCode): String {
        // The when covers every code without an else, so a new ShipmentMessageCode will not
        // compile until it is given a key here.
        val codeString = when (code) {
            ShipmentMessageCode.IS_FREE_SPACE_EXISTS -> "shelf.is-free-space-exists-question"
            ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_COMPLETELY_FINISHED -> "multicode.error.pickup-process-is-not-completely-finished.mobapp"
            ShipmentMessageCode.PICKUP_FOR_MULTIPLACE_NOT_COMPLETELY_FINISHED -> "multiplace.error.pickup-process-is-not-completely-finished.mobapp"
            // The escaped character is part of the key and must stay as written, since the key is
            // sent unchanged to the server.
            ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_SCANNED_PARCELS_EXIT -> "multiplace.multicode.\u0441onfirm-the-cancellation-of-the-pickup-process.mobapp"
            ShipmentMessageCode.PICKUP_FINISHED -> "multicode.pickup-process-completed-successfully.mobapp"
            ShipmentMessageCode.WARNING_EXCLUDE_CARGOES -> "multicode.warning.exclude-cargoes.mobapp"
        }
        return api.getShipmentMessage(codeString).toMessage()
    }

    /**
     * The provider is asked again on every call, so checkIsNeedToRedirect asks twice when it also
     * requests the status.
     */
    internal suspend fun storeId(): String {
        return storeNumberProvider.storeNumber()
    }

}
