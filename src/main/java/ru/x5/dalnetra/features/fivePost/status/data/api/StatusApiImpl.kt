/*
 * Implements the fivePost status API on top of one injected HttpClient. Each method builds a
 * FivePostRequest value naming the operation and passes it to client.fivePostRequest. Operations
 * that take a request object also send it as the body through setBody. Operations that take plain
 * strings pass them into the FivePostRequest constructor and send no body here. Every response is
 * read with Ktor's body(), which infers the target type from the method's return type. The class
 * keeps no state besides the client, so its calls need no particular order.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.aura.common.network.fivePost.request.fivePostRequest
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
 * The class adds no caching, retrying or error handling of its own. Any exception thrown by
 * fivePostRequest or by body() reaches the caller unchanged.
 */
internal class StatusApiImpl(
    private val client: HttpClient
) : StatusApi {

    override suspend fun checkStatus(request: DeliveryIdentityRequest): CheckStatusResponse {
        // setBody hands the request object to whatever serialization the client has configured.
        // The object's fields must therefore match the JSON the endpoint expects.
        return client.fivePostRequest(FivePostRequest.CheckStatus) {
            setBody(request)
        }.body()
    }

    override suspend fun getDeliveryInfo(request: DeliveryInfoRequest): DeliveryInfoResponse {
        return client.fivePostRequest(FivePostRequest.DeliveryInfo) {
            setBody(request)
        }.body()
    }

    override suspend fun obtain(request: DeliveryIdentityRequest): CargoesAcceptanceResponse {
        return client.fivePostRequest(FivePostRequest.Obtain) {
            setBody(request)
        }.body()
    }

    override suspend fun obtainCheck(request: DeliveryObtainCheckRequest): DeliveryObtainCheckResponse {
        return client.fivePostRequest(FivePostRequest.ObtainCheck) {
            setBody(request)
        }.body()
    }

    override suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse {
        return client.fivePostRequest(FivePostRequest.ObtainReject) {
            setBody(request)
        }.body()
    }

    /**
     * body() takes its reified type from the declared return type. The list's element type is
     * kept, so each entry is decoded as a ShelfResponse.
     */
    override suspend fun getShelfList(storeId: String): List<ShelfResponse> {
        return client.fivePostRequest(FivePostRequest.ShelfList(storeId)).body()
    }

    override suspend fun changeShelf(barcode: String, shelfNo: String): NewShelfResponse {
        return client.fivePostRequest(FivePostRequest.ShelfChange(barcode, shelfNo)).body()
    }

    override suspend fun getPointInfo(storeId: String): PointInfoResponse {
        return client.fivePostRequest(FivePostRequest.PointInfo(storeId)).body()
    }

    override suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse {
        return client.fivePostRequest(FivePostRequest.ShipmentMessage(messageCode)).body()
    }

    override suspend fun generateBarcode(request: BarcodeGeneratorRequest): BarcodeGeneratorResponse {
        return client.fivePostRequest(FivePostRequest.BarcodeGenerator) {
            setBody(request)
        }.body()
    }

    /**
     * The explicit Unit type argument is needed because nothing here infers a type for body(). It
     * still makes the call wait until the response has been received.
     */
    override suspend fun barcodePrintResult(request: BarcodePrintResultRequest) {
        client.fivePostRequest(FivePostRequest.BarcodePrintResult) {
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun checkCargoPacking(storeId: String): CheckCargoPackingResponse {
        return client.fivePostRequest(FivePostRequest.CargoPackagingCheck(storeId)).body()
    }

    /**
     * All three identifiers go into the request value rather than a body, and in the same order as
     * the parameters.
     */
    override suspend fun linkBarcode(cargoId: String, barcode: String, storeId: String): LinkBarcodeResponse {
        return client.fivePostRequest(FivePostRequest.CargoBarcodeLink(cargoId, barcode, storeId)).body()
    }

    /**
     * Like barcodePrintResult, this discards the response by reading it as Unit. Callers learn
     * only whether the call completed or threw.
     */
    override suspend fun unlinkBarcode(cargoId: String, storeId: String) {
        client.fivePostRequest(FivePostRequest.CargoBarcodeUnlink(cargoId, storeId)).body<Unit>()
    }
}
