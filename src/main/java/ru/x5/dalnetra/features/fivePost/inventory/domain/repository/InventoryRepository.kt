/*
 * Declares the data operations behind parcel inventory: status and redirect checks, obtaining or
 * rejecting a parcel, scanning into an inventory, manual reasons, starting, finishing and
 * cancelling an inventory, shelves, shipment messages and point info. Scanning takes two steps:
 * getStatus turns a barcode into a StatusResult, and its scanId, together with an inventory id,
 * goes to scanParcelForInventory. Data that can change over time comes back as a Flow of Resource,
 * and one-shot operations are suspend calls.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.model.ObtainRejectReason
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.Inventory
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryManualReason
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryUnscannedParcel
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainCheckResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainRejectResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.RedirectCheckResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ScanParcelAction
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.StatusResult
import kotlin.coroutines.cancellation.CancellationException

interface InventoryRepository {

    /**
     * The result carries only scanId, and callers pass that on to scanParcelForInventory instead
     * of the raw barcode.
     */
    suspend fun getStatus(barcode: String): StatusResult

    @Throws(UnaMigrationFivePostException.NeedToShowParcelStatusScreen::class, CancellationException::class)
    suspend fun checkIsNeedToRedirect(barcode: String): RedirectCheckResult

    /**
     * shelfNo is nullable, so an obtain can be requested without a shelf, and ObtainUseCase passes
     * null by default.
     */
    suspend fun obtain(barcode: String, shelfNo: String?): ObtainResult
    suspend fun obtainCheck(barcode: String): ObtainCheckResult
    suspend fun obtainReject(barcode: String, reason: ObtainRejectReason): ObtainRejectResult

    suspend fun setManualReason(barcode: String, manualReason: InventoryManualReason)

    /**
     * These return a Flow of Resource, so callers collect updates instead of getting a single
     * value, and the wrapped Inventory may be null.
     */
    fun getActiveInventory(): Flow<Resource<Inventory?>>
    /**
     * inventoryId ties the list to one inventory, the same kind of id that finish, cancel and scan
     * take.
     */
    fun getInventoryUnscannedParcels(inventoryId: String): Flow<Resource<List<InventoryUnscannedParcel>>>
    suspend fun getInventoryManualReasons(): List<InventoryManualReason>

    /**
     * Expects the scanId taken from StatusResult, not the barcode itself. It may throw
     * NeedCheckPermission instead of returning a ScanParcelAction, and gives null when there is
     * nothing to do.
     */
    @Throws(UnaMigrationFivePostException.NeedCheckPermission::class, CancellationException::class)
    suspend fun scanParcelForInventory(inventoryId: String, scanId: String): ScanParcelAction?

    suspend fun finishInventory(inventoryId: String)
    /**
     * Takes no inventory id, unlike finishInventory and cancelInventory, which act on an existing
     * one.
     */
    suspend fun startLocalInventory()
    suspend fun cancelInventory(inventoryId: String)
    /**
     * May return null for a code, and callers must handle that.
     */
    suspend fun getShipmentMessage(code: ShipmentMessageCode): String?

    @Throws(UnaMigrationFivePostException.ShelvesDisabled::class, CancellationException::class)
    suspend fun getShelves(): List<Shelf>

    /**
     * Point info is also observed as a Flow of Resource rather than fetched once.
     */
    fun getPointInfo(): Flow<Resource<PointInfo>>
}
