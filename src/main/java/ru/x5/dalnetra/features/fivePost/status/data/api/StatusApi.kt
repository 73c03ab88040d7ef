/*
 * Declares the suspending operations the status feature uses around a delivery: checking its
 * status and details, checking and then confirming or rejecting handover, point and shelf lookups,
 * and generating, linking and unlinking cargo barcodes. Calls take either a request object or
 * plain string identifiers such as a store id. Most return a typed response, but
 * barcodePrintResult and unlinkBarcode return Unit. Being internal, it can be implemented and
 * called only from within the same Kotlin module.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api

import ru.x5.dalnetra.features.fivePost.status.data.api.request.BarcodeGeneratorRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.BarcodePrintResultRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.DeliveryIdentityRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.DeliveryInfoRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.DeliveryObtainCheckRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.request.DeliveryObtainRejectRequest
import ru.x5.dalnetra.features.fivePost.status.data.api.response.BarcodeGeneratorResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.CargoesAcceptanceResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.CheckCargoPackingResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.CheckStatusResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.DeliveryInfoResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.DeliveryObtainCheckResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.DeliveryObtainRejectResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.LinkBarcodeResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.NewShelfResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.ShelfResponse
import ru.x5.dalnetra.features.fivePost.status.data.api.response.ShipmentMessageResponse

/**
 * Every member is a suspend function, so callers must run inside a coroutine or another suspend
 * function.
 */
internal interface StatusApi {

    // checkStatus
    suspend fun checkStatus(request: DeliveryIdentityRequest): CheckStatusResponse

    // barcodePrintResult
    suspend fun barcodePrintResult(request: BarcodePrintResultRequest)

    // getPointInfo
    suspend fun getPointInfo(storeId: String): PointInfoResponse

    /**
     * Returns the store's shelves as a single list in one call, with no paging parameters.
     */
    suspend fun getShelfList(storeId: String): List<ShelfResponse>

    // changeShelf
    suspend fun changeShelf(barcode: String, shelfNo: String): NewShelfResponse

    // getDeliveryInfo
    suspend fun getDeliveryInfo(request: DeliveryInfoRequest): DeliveryInfoResponse

    // obtainCheck
    suspend fun obtainCheck(request: DeliveryObtainCheckRequest): DeliveryObtainCheckResponse

    // obtainReject
    suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse

    // obtain
    suspend fun obtain(
        request: DeliveryIdentityRequest,
    ): CargoesAcceptanceResponse

    /**
     * Scoped by store id alone, with no delivery or cargo id passed.
     */
    suspend fun checkCargoPacking(storeId: String): CheckCargoPackingResponse

    /**
     * Resolves a shipment message from its code alone, with no store or delivery id.
     */
    suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse

    /**
     * Takes its inputs in a request object rather than as the plain string ids that linkBarcode
     * uses.
     */
    suspend fun generateBarcode(request: BarcodeGeneratorRequest): BarcodeGeneratorResponse

    /**
     * Ties a barcode to a cargo within the given store, whereas unlinkBarcode takes only cargoId
     * and storeId and no barcode.
     */
    suspend fun linkBarcode(cargoId: String, barcode: String, storeId: String): LinkBarcodeResponse

    /**
     * Returns nothing, so the caller gets no response object confirming the unlink.
     */
    suspend fun unlinkBarcode(cargoId: String, storeId: String)
}
