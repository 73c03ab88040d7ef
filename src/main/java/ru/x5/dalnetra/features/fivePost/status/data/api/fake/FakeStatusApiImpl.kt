/*
 * Implements StatusApi by building every response in memory from fixed values, so callers get
 * predictable results without any remote service. Several methods copy fields from their inputs
 * into the response (barcode in obtain and obtainReject, shelfNo in changeShelf, storeId in
 * getPointInfo), so callers can check that their arguments were passed through. checkStatus is the
 * only method whose behaviour can be swapped at runtime: it delegates to the mutable
 * checkStatusResult property, which starts as the file-level checkStatusResultDefault. No method
 * changes any state, so the order of calls does not affect the results.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.fake

import ru.x5.dalnetra.features.fivePost.status.data.api.StatusApi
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

internal class FakeStatusApiImpl : StatusApi {
    /**
     * Assigning a different lambda here changes what every later checkStatus call returns; the
     * request is handed to the lambda unchanged, so a replacement can branch on its barcode.
     */
    var checkStatusResult: (DeliveryIdentityRequest) -> CheckStatusResponse = ::checkStatusResultDefault

    /**
     * Reads checkStatusResult at call time, so a reassignment made before the call takes effect
     * even on an instance that is already in use.
     */
    override suspend fun checkStatus(request: DeliveryIdentityRequest) = checkStatusResult(request)

    override suspend fun getDeliveryInfo(request: DeliveryInfoRequest): DeliveryInfoResponse {
        // Both arguments are fixed, with the first field null and the flag false, whatever the
        // request holds.
        return DeliveryInfoResponse(null, false)
    }

    /**
     * Returns one cargo whose identifier is the request barcode, so a request with barcode "X"
     * yields a single-element list holding "X".
     */
    override suspend fun obtain(request: DeliveryIdentityRequest): CargoesAcceptanceResponse {
        return CargoesAcceptanceResponse(
            listOf(
                CargoesAcceptanceResponse.CargoResp(
                    request.barcode,
                ),
            ),
            message = "Принято",
        )
    }

    /**
     * Always reports that placement is allowed, whatever the request contains.
     */
    override suspend fun obtainCheck(request: DeliveryObtainCheckRequest): DeliveryObtainCheckResponse {
        return DeliveryObtainCheckResponse(
            canBePlaced = true,
            message = "Можно разместить",
        )
    }

    override suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse {
        return DeliveryObtainRejectResponse(
            message = "Отклонено",
            barcode = request.barcode,
        )
    }

    /**
     * storeId is ignored, so every store gets the same single shelf "A1".
     */
    override suspend fun getShelfList(storeId: String): List<ShelfResponse> {
        return listOf(
            ShelfResponse(
                id = "shelf-1",
                tobaccoId = "tobacco-1",
                shelfNo = "A1",
            ),
        )
    }

    /**
     * Echoes the requested shelfNo and ignores barcode, so changeShelf("b", "B2") answers with
     * shelf "B2".
     */
    override suspend fun changeShelf(
        barcode: String,
        shelfNo: String
    ): NewShelfResponse {
        return NewShelfResponse(
            shelfNo = shelfNo,
        )
    }

    /**
     * storeId mirrors the given storeId. Every incident may be created; dynamic capacity and
     * barcode linking are off.
     */
    override suspend fun getPointInfo(storeId: String): PointInfoResponse {
        return PointInfoResponse(
            locationId = "location-1",
            pointEnabled = true,
            bufferEnabled = true,
            storeId = storeId,
            createBagIncidentEnabled = true,
            createObtainIncidentEnabled = true,
            createReturnIncidentEnabled = true,
            dynamicCapacityEnabled = false,
            linkBarcodeEnabled = false,
        )
    }

    /**
     * messageCode is ignored, so every code maps to the same text.
     */
    override suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse {
        return ShipmentMessageResponse("Есть свободное место на полке?")
    }

    /**
     * The request is ignored and the same constant result string comes back for every barcode.
     */
    override suspend fun generateBarcode(
        request: BarcodeGeneratorRequest
    ): BarcodeGeneratorResponse {
        return BarcodeGeneratorResponse(
            result = "fake-barcode-image-base64",
        )
    }

    /**
     * Accepts the print result and discards it without recording anything.
     */
    override suspend fun barcodePrintResult(request: BarcodePrintResultRequest) {
    }

    /**
     * Always reports no packing and no restricted category, for any storeId.
     */
    override suspend fun checkCargoPacking(storeId: String): CheckCargoPackingResponse {
        return CheckCargoPackingResponse(
            packing = false,
            restrictedCategory = null,
        )
    }

    /**
     * Wraps true in the response for every combination of cargo, barcode and store.
     */
    override suspend fun linkBarcode(cargoId: String, barcode: String, storeId: String): LinkBarcodeResponse {
        return LinkBarcodeResponse(
            true,
        )
    }

    /**
     * Does nothing for any cargo or store.
     */
    override suspend fun unlinkBarcode(cargoId: String, storeId: String) {
    }
}

/**
 * Builds the default status response from positional arguments. The request barcode fills both the
 * second and the fourteenth argument, and every other value is constant. As a result, two requests
 * that differ only in barcode produce responses that differ only in those two fields.
 */
private fun checkStatusResultDefault(request: DeliveryIdentityRequest): CheckStatusResponse = CheckStatusResponse(
    "cargo-1",
    request.barcode,
    "ORD-1",
    "5Post",
    "01.01.2027",
    "WAITING_RECEIPT",
    "Ожидает приемки",
    "Посылка еще не была принята. Проверьте целостность посылки и выберите нужное действие",
    false,
    true,
    false,
    false,
    null,
    request.barcode,
    "Срок хранения",
    null,
    null,
    "Постамат",
    null,
    null,
    false,
    "PICK_UP",
    false,
)
