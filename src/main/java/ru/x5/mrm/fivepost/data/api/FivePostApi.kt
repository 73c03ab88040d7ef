/*
 * Declares the suspending operations that callers use to reach a remote service for inventories,
 * bags, parcel handover, shipments, barcodes and incidents. Every member is a suspend function, so
 * each call must run inside a coroutine. Requests are keyed either by plain strings (store names,
 * store ids, bag ids, barcodes, inventory ids) or by request objects. Replies come back as typed
 * response models, as a raw ktor HttpResponse, or not at all. Several actions have a matching
 * check call, but nothing here makes the check run first.
 */
package ru.x5.mrm.fivepost.data.api

import io.ktor.client.statement.HttpResponse
import ru.x5.mrm.fivepost.data.api.request.AcceptBagRequest
import ru.x5.mrm.fivepost.data.api.request.BarcodeGeneratorRequest
import ru.x5.mrm.fivepost.data.api.request.BarcodePrintResultRequest
import ru.x5.mrm.fivepost.data.api.request.CreateIncidentRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryIdentityRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryInfoRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryObtainCheckRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryObtainRejectRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryValidateRequest
import ru.x5.mrm.fivepost.data.api.request.ManualReasonRequest
import ru.x5.mrm.fivepost.data.api.request.ShipmentConfirmRequest
import ru.x5.mrm.fivepost.data.api.request.ShipmentInfoExcludeCargoesRequest
import ru.x5.mrm.fivepost.data.api.request.ShipmentVerificationRequest
import ru.x5.mrm.fivepost.data.api.request.StartNewInventoryRequest
import ru.x5.mrm.fivepost.data.api.response.AcceptBagResponse
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse
import ru.x5.mrm.fivepost.data.api.response.AddParcelToBagResponse
import ru.x5.mrm.fivepost.data.api.response.BagLostResponse
import ru.x5.mrm.fivepost.data.api.response.BagOpenCheckResponse
import ru.x5.mrm.fivepost.data.api.response.BarcodeGeneratorResponse
import ru.x5.mrm.fivepost.data.api.response.BarcodeInfoResponse
import ru.x5.mrm.fivepost.data.api.response.CargoesAcceptanceResponse
import ru.x5.mrm.fivepost.data.api.response.CargoesReturnResponse
import ru.x5.mrm.fivepost.data.api.response.CargoesValidateResponse
import ru.x5.mrm.fivepost.data.api.response.CheckBagLostResponse
import ru.x5.mrm.fivepost.data.api.response.CheckCargoPackingResponse
import ru.x5.mrm.fivepost.data.api.response.CheckCreateIncidentResponse
import ru.x5.mrm.fivepost.data.api.response.CheckRemoveParcelFromBagResponse
import ru.x5.mrm.fivepost.data.api.response.CheckStatusResponse
import ru.x5.mrm.fivepost.data.api.response.CheckWithdrawBagResponse
import ru.x5.mrm.fivepost.data.api.response.CountResponse
import ru.x5.mrm.fivepost.data.api.response.CreateIncidentResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryInfoResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryObtainCheckResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryObtainRejectResponse
import ru.x5.mrm.fivepost.data.api.response.InventoryFullDetailsResponse
import ru.x5.mrm.fivepost.data.api.response.InventoryManualReasonResponse
import ru.x5.mrm.fivepost.data.api.response.InventoryResponse
import ru.x5.mrm.fivepost.data.api.response.LinkBarcodeResponse
import ru.x5.mrm.fivepost.data.api.response.NewShelfResponse
import ru.x5.mrm.fivepost.data.api.response.PointInfoResponse
import ru.x5.mrm.fivepost.data.api.response.RedirectResponse
import ru.x5.mrm.fivepost.data.api.response.RemoveParcelFromBagResponse
import ru.x5.mrm.fivepost.data.api.response.ReportObtainResponse
import ru.x5.mrm.fivepost.data.api.response.ReturnToDistributionParcelResponse
import ru.x5.mrm.fivepost.data.api.response.ShelfResponse
import ru.x5.mrm.fivepost.data.api.response.ShipmentInfoResponse
import ru.x5.mrm.fivepost.data.api.response.ShipmentMessageResponse
import ru.x5.mrm.fivepost.data.api.response.ShipmentVerificationResponse
import ru.x5.mrm.fivepost.data.api.response.StatusHistoryResponse
import ru.x5.mrm.fivepost.data.api.response.StatusTranslationResponse
import ru.x5.mrm.fivepost.data.api.response.StoreSummaryResponse
import ru.x5.mrm.fivepost.data.api.response.UnscannedInventoryParcelResponse
import ru.x5.mrm.fivepost.data.api.response.WaitingReceiptBagsCountResponse
import ru.x5.mrm.fivepost.data.api.response.WaitingReceiptBagsResponse
import ru.x5.mrm.fivepost.data.api.response.WithdrawBagResponse

/**
 * Holds no state, and only getReportObtain has default values, so each implementation decides its
 * own transport, error handling and retries.
 */
interface FivePostApi {

    /**
     * Returns Unit, so the caller learns of success only because the call completes. linkBarcode
     * takes the same cargoId and storeId pair plus a barcode, and returns a LinkBarcodeResponse.
     */
    suspend fun unlinkBarcode(cargoId: String, storeId: String)

    /**
     * startInventory always returns a non-null InventoryResponse, but getActiveInventory returns a
     * nullable one, so a caller looking for a running inventory must handle null.
     */
    suspend fun startInventory(startNewInventoryRequest: StartNewInventoryRequest): InventoryResponse

    suspend fun setManualReason(request: ManualReasonRequest)

    /**
     * Unlike most members, this returns the raw ktor HttpResponse, so the caller must read the
     * status code and parse the body; barcodePrintResult does the same.
     */
    suspend fun scanParcelForInventory(inventoryId: String, scanId: String): HttpResponse

    suspend fun getUnscannedInventoryParcels(inventoryId: String): List<UnscannedInventoryParcelResponse>

    suspend fun getStoreSummary(storeName: String): StoreSummaryResponse

    suspend fun getStatusHistoryByBarcode(barcode: String): StatusHistoryResponse

    suspend fun getStatusTranslations(): List<StatusTranslationResponse>

    suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse

    suspend fun getShipmentInfoExcludeCargoes(
        request: ShipmentInfoExcludeCargoesRequest
    ): ShipmentInfoResponse

    suspend fun getShelfList(storeName: String): List<ShelfResponse>

    suspend fun getReturnToDistributionParcels(storeName: String): List<ReturnToDistributionParcelResponse>

    suspend fun getReturnParcelCount(storeName: String): CountResponse

    /**
     * The bag-list calls for return, prepare and opened bags all return ActualBagsResponse and
     * require a size argument, and no range is set on size here.
     */
    suspend fun getReturnBagsList(storeName: String, size: Int): ActualBagsResponse

    /**
     * Kotlin does not let an override redeclare default values, so these defaults apply to every
     * implementation. A call that passes only storeName therefore sends null for both size and
     * barcode.
     */
    suspend fun getReportObtain(
        storeName: String,
        size: Int? = null,
        barcode: String? = null
    ): ReportObtainResponse

    suspend fun getPrepareBagsList(storeName: String, size: Int): ActualBagsResponse

    suspend fun getPointInfo(storeId: String): PointInfoResponse

    suspend fun getOpenedBags(storeName: String, size: Int): ActualBagsResponse

    suspend fun getObtainParcelList(storeName: String): List<BarcodeInfoResponse>

    suspend fun getObtainParcelCount(storeName: String): CountResponse

    suspend fun getInventoryManualReasons(): List<InventoryManualReasonResponse>

    /**
     * The result is nullable, so callers must handle an inventory that comes back with no details.
     */
    suspend fun getInventoryDetails(inventoryId: String): InventoryFullDetailsResponse?

    suspend fun getDeliveryInfo(request: DeliveryInfoRequest): DeliveryInfoResponse

    suspend fun getBagsWaitingForReceiptCount(storeId: String): WaitingReceiptBagsCountResponse

    suspend fun getBagsWaitingForReceipt(
        storeId: String,
        size: Int
    ): WaitingReceiptBagsResponse

    /**
     * Returns the nested Content type of ActualBagsResponse, so a single bag uses the same model
     * as one entry in the bag-list calls.
     */
    suspend fun getBagInfo(bagId: String): ActualBagsResponse.Content

    suspend fun getActiveInventory(storeName: String): InventoryResponse?

    suspend fun generateBarcode(request: BarcodeGeneratorRequest): BarcodeGeneratorResponse

    suspend fun createIncident(request: CreateIncidentRequest): CreateIncidentResponse

    suspend fun confirmShipment(request: ShipmentConfirmRequest)

    /**
     * closeInventory, cancelInventory, scanParcelForInventory, getUnscannedInventoryParcels and
     * getInventoryDetails all use the same inventoryId string as their key.
     */
    suspend fun closeInventory(inventoryId: String, force: Boolean)

    suspend fun closeBag(bagId: String, seal: String)

    suspend fun cancelInventory(inventoryId: String)

    suspend fun attachBagToCar(bagId: String, carNumber: String)

    suspend fun acceptBag(request: AcceptBagRequest): AcceptBagResponse

    suspend fun checkStatus(request: DeliveryIdentityRequest): CheckStatusResponse

    suspend fun checkRedirect(request: DeliveryIdentityRequest): RedirectResponse

    suspend fun obtain(request: DeliveryIdentityRequest): CargoesAcceptanceResponse

    suspend fun obtainCheck(request: DeliveryObtainCheckRequest): DeliveryObtainCheckResponse

    suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse

    suspend fun validate(request: DeliveryValidateRequest): CargoesValidateResponse

    suspend fun returnToDC(request: DeliveryIdentityRequest): CargoesReturnResponse

    suspend fun verifyShipment(request: ShipmentVerificationRequest): ShipmentVerificationResponse

    suspend fun openBag(bagId: String)

    /**
     * openBagCheck, checkBagLost, checkRemoveParcelFromBag, checkWithdrawBag and
     * checkCreateIncident each take the same key as the action they pair with, but return their
     * own response type; the pairing exists only in the names.
     */
    suspend fun openBagCheck(bagId: String): BagOpenCheckResponse

    suspend fun checkBagLost(bagBarcode: String): CheckBagLostResponse

    suspend fun bagLost(bagBarcode: String): BagLostResponse

    suspend fun barcodePrintResult(request: BarcodePrintResultRequest): HttpResponse

    suspend fun linkBarcode(
        cargoId: String,
        barcode: String,
        storeId: String
    ): LinkBarcodeResponse

    /**
     * sourceName is required here but is not a parameter of checkRemoveParcelFromBag, which takes
     * only bagId and parcelBarcode.
     */
    suspend fun removeParcelFromBag(
        bagId: String,
        parcelBarcode: String,
        sourceName: String
    ): RemoveParcelFromBagResponse

    suspend fun checkRemoveParcelFromBag(
        bagId: String,
        parcelBarcode: String
    ): CheckRemoveParcelFromBagResponse

    suspend fun changeShelf(barcode: String, shelfNo: String): NewShelfResponse

    /**
     * inStore is a nullable Boolean, so callers can pass null as a third value distinct from true
     * and false.
     */
    suspend fun addParcelToBag(
        parcelBarcode: String,
        storeId: String,
        entryMode: String,
        inStore: Boolean?
    ): AddParcelToBagResponse

    suspend fun getShipmentInfo(storeName: String, accessCode: String): ShipmentInfoResponse

    /**
     * carNumber is nullable here, while attachBagToCar requires one, so a bag can be withdrawn
     * without naming a car. force has no default and must always be passed.
     */
    suspend fun withdrawBag(
        bagId: String,
        force: Boolean,
        carNumber: String?
    ): WithdrawBagResponse

    suspend fun checkWithdrawBag(bagId: String): CheckWithdrawBagResponse

    suspend fun checkCreateIncident(parcelBarcode: String): CheckCreateIncidentResponse

    /**
     * Keyed by storeId rather than storeName, like getPointInfo and the waiting-for-receipt bag
     * calls, so callers must pass the matching identifier.
     */
    suspend fun checkCargoPacking(storeId: String): CheckCargoPackingResponse

}
