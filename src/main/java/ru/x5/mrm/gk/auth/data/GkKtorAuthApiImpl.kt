/*
 * Maps each method of the GkKtorAuthApi contract onto one HTTP call through the single injected
 * HttpClient, using relative "api/..." paths. Depending on the endpoint, inputs travel as query
 * parameters, path segments, headers or a request body. Responses are decoded with body() into the
 * type the method declares. Methods returning Unit send the request and decode nothing. The class
 * keeps no state, so calls can come in any order; login and refresh differ from the rest only in
 * setting Authorization themselves.
 */
package ru.x5.mrm.gk.auth.data

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.delete
import io.ktor.client.request.setBody

import ru.x5.mrm.gk.GkErrorResponse
import ru.x5.mrm.gk.model.alcohol.AlcoPlatformCheckItemRequest
import ru.x5.mrm.gk.model.alcohol.AlcoPlatformCheckItemResponse
import ru.x5.mrm.gk.model.barcode.GKBarcodeTypeResponse
import ru.x5.mrm.gk.model.datamatrix.MarkPlatformCheckDataMatrixRequest
import ru.x5.mrm.gk.model.datamatrix.MarkPlatformCheckDataMatrixResponse
import ru.x5.mrm.gk.model.fivepost.FivePostPrintCargoBarcodeRequest
import ru.x5.mrm.gk.model.fivepost.FivePostPrintRequest
import ru.x5.mrm.gk.model.fivepost.FivePostPropertiesResponse
import ru.x5.mrm.gk.model.incomings.IncomingReleaseRequest
import ru.x5.mrm.gk.model.innerMark.AddInnerMarkRequest
import ru.x5.mrm.gk.model.innerMark.InnerMarkReceiptPositionResponse
import ru.x5.mrm.gk.model.innerMark.InnerMarkReceiptResponse
import ru.x5.mrm.gk.model.item.ItemResponse
import ru.x5.mrm.gk.model.kitchenFactory.MarkingItemResponse
import ru.x5.mrm.gk.model.localInventory.LocalInventoryUpdateItemRequest
import ru.x5.mrm.gk.model.markdown.MarkdownItemResponse
import ru.x5.mrm.gk.model.movement.ItemMovementsResponse
import ru.x5.mrm.gk.model.printPrice.ArrangeColorPrintRequest
import ru.x5.mrm.gk.model.printPrice.ArrangeColorPrintResponse
import ru.x5.mrm.gk.model.printPrice.PrintColorJobsRequest
import ru.x5.mrm.gk.model.printPrice.PrintColorJobsResponse
import ru.x5.mrm.gk.model.store.StorePropertiesResponse

/**
 * Holds only the client, and every path here is relative, so where requests resolve and how bodies
 * are encoded depend on how gkPrivateClient was configured.
 */
internal class GkKtorAuthApiImpl(
    private val gkPrivateClient: HttpClient,
) : GkKtorAuthApi {

    /**
     * Ktor's parameter() skips null values, so a null itemId sends no itemId key. Each expand
     * entry is appended under the same key, so listOf("a", "b") gives expand=a&expand=b, and a
     * null or empty list sends no expand at all.
     */
    override suspend fun getItem(itemId: String?, expand: List<String>?): ItemResponse {
        return gkPrivateClient.get("api/item") {
            parameter("itemId", itemId)
            expand?.forEach { itemExpand ->
                parameter("expand", itemExpand)
            }
        }.body()
    }

    /**
     * itemId is interpolated into the path segment, while limit is always sent because it is a
     * non-null Int.
     */
    override suspend fun getMovements(itemId: String?, limit: Int): List<ItemMovementsResponse> {
        return gkPrivateClient.get("api/items/$itemId/movements") {
            parameter("limit", limit)
        }.body()
    }

    override suspend fun checkMarkItem(dataMatrix: String?): MarkingItemResponse {
        return gkPrivateClient.get("api/check-mark/check-discount/item") {
            parameter("identifier", dataMatrix)
        }.body()
    }

    override suspend fun barcodePlacement(barcode: String?): GKBarcodeTypeResponse {
        return gkPrivateClient.get("api/barcode-placement") {
            parameter("barcode", barcode)
        }.body()
    }

    override suspend fun markPlatformCheckDataMatrix(
        request: MarkPlatformCheckDataMatrixRequest?
    ): MarkPlatformCheckDataMatrixResponse {
        return gkPrivateClient.post("api/mark-platform/check-datamatrix") {
            setBody(request)
        }.body()
    }

    override suspend fun alcoPlatformCheckItem(
        request: AlcoPlatformCheckItemRequest?
    ): AlcoPlatformCheckItemResponse {
        return gkPrivateClient.post("api/alco-platform/check-item") {
            setBody(request)
        }.body()
    }

    /**
     * Here the caller supplies the whole Authorization value, which is passed through unchanged,
     * and a null token leaves the header out because Ktor's header() skips nulls.
     * No-Authentication is sent with the literal string "true".
     */
    override suspend fun login(basicHttpAuthToken: String?): GkAuthResponse {
        return gkPrivateClient.get("api/login") {
            header("No-Authentication", "true")
            header("Authorization", basicHttpAuthToken)
        }.body()
    }

    /**
     * The refresh token itself becomes the Authorization value exactly as given, with no scheme
     * prefix added here.
     */
    override suspend fun refresh(refreshToken: String?): GkAuthResponse {
        return gkPrivateClient.get("api/tokens/refresh") {
            header("Authorization", refreshToken)
        }.body()
    }

    /**
     * A null statusCode or merchandiseGroupIds is left out of the query. merchandiseGroupIds is a
     * single string rather than a list, so any joining of several ids happens before this call.
     */
    override suspend fun getMarkdowns(
        limit: Int,
        statusCode: String?,
        merchandiseGroupIds: String?
    ): List<MarkdownItemResponse> {
        return gkPrivateClient.get("api/markdowns") {
            parameter("limit", limit)
            parameter("statusCode", statusCode)
            parameter("merchandiseGroupIds", merchandiseGroupIds)
        }.body()
    }

    /**
     * Each id becomes a repeated ids parameter, so listOf(3, 7) yields ids=3&ids=7, while an empty
     * list sends a DELETE with no ids. The reply is decoded as GkErrorResponse.
     */
    override suspend fun deleteMarkdowns(ids: List<Int>): GkErrorResponse {
        return gkPrivateClient.delete("api/markdowns") {
            ids.forEach { parameter("ids", it) }
        }.body()
    }

    override suspend fun fetchInnerMarkReceipts(): List<InnerMarkReceiptResponse> =
        gkPrivateClient.get("api/intmark/rcpts-list").body()

    override suspend fun fetchInnerMarkReceiptPositions(
        documentNumber: String?
    ): List<InnerMarkReceiptPositionResponse> =
        gkPrivateClient.get("api/intmark/position-list/$documentNumber").body()

    /**
     * The response body is never read, so nothing from the server's reply reaches the caller.
     */
    override suspend fun addInnerMark(request: AddInnerMarkRequest?) {
        gkPrivateClient.post("api/intmark/send-reg-mark") {
            setBody(request)
        }
    }

    /**
     * The body is always IncomingReleaseRequest(true); the caller chooses only which incoming is
     * released, through the path.
     */
    override suspend fun incomingRelease(incomingId: Long) {
        gkPrivateClient.put("api/incomings/$incomingId/release") {
            setBody(IncomingReleaseRequest(true))
        }
    }

    override suspend fun getStoreProperties(): StorePropertiesResponse =
        gkPrivateClient.get("api/store/properties").body()

    override suspend fun arrangeColorPrint(request: ArrangeColorPrintRequest?): ArrangeColorPrintResponse =
        gkPrivateClient.post("api/price-tags/arrange-color-print") {
            setBody(request)
        }.body()

    override suspend fun printColorJobs(request: PrintColorJobsRequest?): PrintColorJobsResponse =
        gkPrivateClient.post("api/price-tags/color-print-jobs") {
            setBody(request)
        }.body()

    override suspend fun getFivePostProperties(): FivePostPropertiesResponse =
        gkPrivateClient.get("api/five-post-parcels/parameters").body()

    /**
     * Like printCargoBarcode below, this only posts the request and returns nothing from the
     * response.
     */
    override suspend fun print(printRequest: FivePostPrintRequest?) {
        gkPrivateClient.post("api/five-post-parcels/reports/acceptance-transfer/print") {
            setBody(printRequest)
        }
    }

    override suspend fun printCargoBarcode(printRequestRequest: FivePostPrintCargoBarcodeRequest?) {
        gkPrivateClient.post("api/five-post-parcels/cargo-barcode-print") {
            setBody(printRequestRequest)
        }
    }

    /**
     * Sends a PUT with no body, so the id in the path is the only input.
     */
    override suspend fun releaseLocalInventory(id: Long) {
        gkPrivateClient.put("api/local-inventories/$id/release")
    }

    /**
     * Both the inventory id and the position id go into the path, and only the changes travel in
     * requestBody.
     */
    override suspend fun updateLocalInventoryItem(
        id: Long,
        positionId: String?,
        requestBody: LocalInventoryUpdateItemRequest?
    ) {
        gkPrivateClient.patch("api/local-inventories/$id/positions/$positionId") {
            setBody(requestBody)
        }
    }
}
