/*
 * Implements InventoryApi entirely in memory. The inventory lifecycle calls share one
 * active-inventory record and a mutable list of unscanned parcels. Most other endpoints just
 * invoke replaceable function properties whose defaults return fixed sample responses.
 * startInventory resets both pieces of state from the companion samples, cancelInventory and
 * finishInventory clear them, and scanParcelForInventory removes a matching parcel and decrements
 * the stored unscanned count. Callers can swap any result property at any time to change what
 * later calls return, and nothing here is synchronized, so concurrent coroutines share the same
 * unguarded state.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api.fake

import ru.x5.dalnetra.features.fivePost.inventory.data.api.InventoryApi
import ru.x5.dalnetra.features.fivePost.inventory.data.api.ScanParcelApiResult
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

class FakeInventoryApiImpl : InventoryApi {

    /**
     * When non-null, scanParcelForInventory returns whatever this supplies instead of matching
     * barcodes, and a null from the supplier is mapped to ScanParcelApiResult.Other.
     */
    var scanResult: (() -> ScanParcelApiResult?)? = null

    var manualReasonsResult: () -> List<InventoryManualReasonResponse> = { MANUAL_REASONS_SAMPLE }
    /**
     * Receives every ManualReasonRequest passed to setManualReason; the default discards it, so
     * assigning a capturing lambda is the only way to observe those requests.
     */
    var setManualReasonResult: (ManualReasonRequest) -> Unit = { }

    /**
     * The default builds the scan id by putting SCAN_ID_PREFIX before the request barcode, which
     * is exactly what scanParcelForInventory strips off again; for example, barcode 658432 yields
     * scan-658432.
     */
    var statusResult: (DeliveryIdentityRequest) -> InventoryStatusResponse = { request ->
        InventoryStatusResponse(scanId = SCAN_ID_PREFIX + request.barcode)
    }

    var checkRedirectResult: () -> RedirectResponse = { RedirectResponse(false, false, null) }

    var obtainResult: () -> CargoesAcceptanceResponse = { CargoesAcceptanceResponse("Принято") }
    var obtainCheckResult: () -> DeliveryObtainCheckResponse = { DeliveryObtainCheckResponse(true, null) }
    var obtainRejectResult: () -> DeliveryObtainRejectResponse = { DeliveryObtainRejectResponse("Отклонено") }

    var shelfListResult: () -> List<ShelfResponse> = { listOf(ShelfResponse("shelf-1", "tobacco-1", "A1")) }
    var pointInfoResult: () -> PointInfoResponse = {
        PointInfoResponse(
            "location-1",
            true,
            true,
            "store-1",
            true,
            true,
            true,
            false,
            false
        )
    }

    var shipmentMessageResult: () -> ShipmentMessageResponse = { ShipmentMessageResponse("Сообщение") }

    /**
     * Starts populated, so getActiveInventory returns an inventory before any startInventory call;
     * it becomes null after a cancel or finish.
     */
    private var activeInventory: InventoryResponse? = INVENTORY_SAMPLE

    /**
     * A per-instance mutable copy, so removals during scanning never touch the shared sample list.
     */
    private val unscannedParcels = UNSCANNED_PARCELS_SAMPLE.toMutableList()

    /**
     * storeId is ignored, so every store sees the same single inventory.
     */
    override suspend fun getActiveInventory(storeId: String): InventoryResponse? = activeInventory

    /**
     * Returns a snapshot, so a list already handed out does not shrink when later scans remove
     * entries; inventoryId is ignored.
     */
    override suspend fun getUnscannedParcels(inventoryId: String): List<UnscannedInventoryParcelResponse> =
        unscannedParcels.toList()

    /**
     * Replaces any existing inventory without checking it. The type is the request enum's name,
     * and the unscanned count is reset to the sample list size, 5.
     */
    override suspend fun startInventory(request: StartNewInventoryRequest): InventoryResponse {
        activeInventory =
            INVENTORY_SAMPLE.copy(
                type = request.type.name,
                unscannedCargoCount = UNSCANNED_PARCELS_SAMPLE.size
            )
        // Clearing before refilling leaves exactly the five sample parcels, however many were
        // scanned before.
        unscannedParcels.clear()
        unscannedParcels.addAll(UNSCANNED_PARCELS_SAMPLE)
        // Cannot fail because the property was just assigned; the check only narrows the nullable
        // property type.
        return checkNotNull(activeInventory)
    }

    /**
     * Behaves the same as finishInventory: the id is ignored and both pieces of state are dropped,
     * so getActiveInventory returns null and no later scan finds a parcel.
     */
    override suspend fun cancelInventory(inventoryId: String) {
        activeInventory = null
        unscannedParcels.clear()
    }

    override suspend fun finishInventory(inventoryId: String) {
        activeInventory = null
        unscannedParcels.clear()
    }

    override suspend fun getInventoryManualReasons(): List<InventoryManualReasonResponse> =
        manualReasonsResult()

    override suspend fun setManualReason(request: ManualReasonRequest) {
        setManualReasonResult(request)
    }

    override suspend fun scanParcelForInventory(inventoryId: String, scanId: String): ScanParcelApiResult {
        // Copied to a local so the mutable nullable property can be smart-cast and invoked.
        val scanResultFn = scanResult
        if (scanResultFn != null) {
            return scanResultFn() ?: ScanParcelApiResult.Other
        }
        // A scan id without the prefix passes through unchanged, so a raw barcode is matched as
        // well.
        val scannedBarcode = scanId.removePrefix(SCAN_ID_PREFIX)
        // Length is checked after stripping: scan-12345 leaves 12345, five characters, which is
        // rejected with the too-short message wrapped in Accepted rather than in an error result.
        if (scannedBarcode.length < MIN_BARCODE_LENGTH) {
            return ScanParcelApiResult.Accepted(BARCODE_TOO_SHORT_MESSAGE)
        }
        // A barcode matches either the partner or the omni code, so 765423 and 658432 both hit the
        // first sample parcel; only the first match is removed.
        val matchIndex = unscannedParcels.indexOfFirst {
            it.partnerBarcode == scannedBarcode || it.omniBarcode == scannedBarcode
        }
        // Unknown barcodes and parcels that were already scanned both end up here, because a
        // scanned parcel has been removed from the list.
        if (matchIndex < 0) {
            return ScanParcelApiResult.Accepted(PARCEL_NOT_FOUND_MESSAGE)
        }
        unscannedParcels.removeAt(matchIndex)

        // Does nothing when no inventory is active; otherwise it decrements the count, floored at
        // zero, so 5 becomes 4 and 0 stays 0.
        activeInventory =
            activeInventory?.copy(
                unscannedCargoCount = activeInventory?.unscannedCargoCount?.minus(1)?.coerceAtLeast(0)
                    ?: 0
            )

        // A successful match always reports that no redirect-permission check is needed.
        return ScanParcelApiResult.Created(needCheckRedirectPermission = false)
    }

    override suspend fun getStatus(request: DeliveryIdentityRequest): InventoryStatusResponse =
        statusResult(request)

    /**
     * This and the remaining endpoints ignore their request and re-run the current result lambda
     * on every call, so a replacement takes effect at once.
     */
    override suspend fun checkRedirect(request: DeliveryIdentityRequest): RedirectResponse =
        checkRedirectResult()

    override suspend fun obtain(request: DeliveryIdentityRequest): CargoesAcceptanceResponse =
        obtainResult()

    override suspend fun obtainCheck(request: DeliveryObtainCheckRequest): DeliveryObtainCheckResponse =
        obtainCheckResult()

    override suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse =
        obtainRejectResult()

    override suspend fun getShelfList(storeId: String): List<ShelfResponse> =
        shelfListResult()

    override suspend fun getPointInfo(storeId: String): PointInfoResponse =
        pointInfoResult()

    override suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse =
        shipmentMessageResult()

    /**
     * Limits and sample data shared by all instances; only the parcel list is copied per instance.
     */
    private companion object {
        // Applies to the barcode after the scan prefix is removed, and equals the minimum stated
        // in BARCODE_TOO_SHORT_MESSAGE.
        const val MIN_BARCODE_LENGTH = 6
        const val SCAN_ID_PREFIX = "scan-"
        const val BARCODE_TOO_SHORT_MESSAGE = "Введите штрихкод не менее 6 символов"
        const val PARCEL_NOT_FOUND_MESSAGE = "Ошибка проверки статуса. Посылки с таким ШК не найдено"

        val INVENTORY_SAMPLE =
            InventoryResponse(
                "inv-1",
                "Москва, ул. Примерная, 1",
                7,
                1,
                "ТСД",
                null,
                null,
                1234,
                "27.07.2026",
                "IN_PROGRESS",
                "LOCAL",
                0,
                0,
                0,
                "FT42",
                "Tobacco 13",
                5
            )

        // Each parcel has distinct six-character omni and partner barcodes, so every sample code
        // passes the length check and can be matched.
        val UNSCANNED_PARCELS_SAMPLE =
            listOf(
                UnscannedInventoryParcelResponse(
                    cargoId = "1",
                    storeCargoId = "SC1",
                    clientOrderId = "0007325",
                    omniBarcode = "658432",
                    partnerBarcode = "765423",
                    partnerName = "Алиэкспресс"
                ),
                UnscannedInventoryParcelResponse(
                    cargoId = "2",
                    storeCargoId = "SC2",
                    clientOrderId = "0007326",
                    omniBarcode = "658433",
                    partnerBarcode = "765424",
                    partnerName = "Ozon"
                ),
                UnscannedInventoryParcelResponse(
                    cargoId = "3",
                    storeCargoId = "SC3",
                    clientOrderId = "0007327",
                    omniBarcode = "658434",
                    partnerBarcode = "765425",
                    partnerName = "Wildberries"
                ),
                UnscannedInventoryParcelResponse(
                    cargoId = "4",
                    storeCargoId = "SC4",
                    clientOrderId = "0007328",
                    omniBarcode = "658435",
                    partnerBarcode = "765426",
                    partnerName = "Яндекс Маркет"
                ),
                UnscannedInventoryParcelResponse(
                    cargoId = "5",
                    storeCargoId = "SC5",
                    clientOrderId = "0007329",
                    omniBarcode = "658436",
                    partnerBarcode = "765427",
                    partnerName = "СберМаркет"
                )
            )

        // Returned by getInventoryManualReasons until manualReasonsResult is replaced.
        val MANUAL_REASONS_SAMPLE =
            listOf(
                InventoryManualReasonResponse(
                    manualReason = "1",
                    localizedManualReason = "ШК посылки не считался сканером"
                ),
                InventoryManualReasonResponse(
                    manualReason = "2",
                    localizedManualReason = "ШК посылки поврежден"
                ),
                InventoryManualReasonResponse(
                    manualReason = "3",
                    localizedManualReason = "ШК посылки отсутствует на упаковке"
                )
            )
    }
}
