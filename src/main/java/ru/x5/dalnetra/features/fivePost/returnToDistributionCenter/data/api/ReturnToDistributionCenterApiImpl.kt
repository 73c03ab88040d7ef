/*
 * Sends the return-to-distribution-center operations over HTTP and turns each response into its
 * response type. Almost every call goes through the first client: a FivePostRequest value is
 * handed to fivePostRequest, and the response is read with body(). Only the printer list and the
 * acceptance-transfer print use the second client, which takes plain relative paths. Each method
 * sends exactly one request and keeps no state between calls. The check calls, such as
 * checkWithdrawBag, are separate requests, and nothing in this class makes them run before their
 * matching actions.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.aura.common.network.fivePost.request.fivePostRequest
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.request.CreateIncidentRequest
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.request.DeliveryInfoRequest
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.request.PrintActOfAcceptanceTransferRequest
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.ActualBagsResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.AddParcelToBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.BagOpenCheckResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.CheckCreateIncidentResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.CheckRemoveParcelFromBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.CheckWithdrawBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.CreateIncidentResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.DeliveryInfoResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.FivePostPrinterResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.RemoveParcelFromBagResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.ReturnToDistributionParcelResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.WithdrawBagResponse

/**
 * Takes two injected clients. client carries every FivePostRequest-based call, and gkClient
 * carries only the two printer-related calls, so each one's base address and settings come from
 * however it was built.
 */
internal class ReturnToDistributionCenterApiImpl(
    private val client: HttpClient,
    private val gkClient: HttpClient
) : ReturnToDistributionCenterApi {
    /**
     * Opened bags and return bags come back in the same ActualBagsResponse shape, and storeId and
     * size are passed through unchanged. size is not checked here.
     */
    override suspend fun getOpenedBags(storeId: String, size: Int): ActualBagsResponse =
        client.fivePostRequest(FivePostRequest.OpenedBags(storeId, size)).body()

    override suspend fun getReturnBagsList(storeId: String, size: Int): ActualBagsResponse =
        client.fivePostRequest(FivePostRequest.ReturnBags(storeId, size)).body()

    /**
     * Decodes a bare JSON list of parcels rather than a wrapper object.
     */
    override suspend fun getReturnToDistributionParcels(storeId: String): List<ReturnToDistributionParcelResponse> =
        client.fivePostRequest(FivePostRequest.ReturnList(storeId)).body()

    /**
     * DeliveryInfo carries no arguments of its own, so the request data travels only as the body
     * set in the configuration lambda.
     */
    override suspend fun getDeliveryInfo(request: DeliveryInfoRequest): DeliveryInfoResponse =
        client.fivePostRequest(FivePostRequest.DeliveryInfo) {
            setBody(request)
        }.body()

    /**
     * inStore is nullable and is passed through as is, so a null reaches the request builder
     * rather than being replaced with a default.
     */
    override suspend fun addParcelToBag(
        parcelBarcode: String,
        storeId: String,
        entryMode: String,
        inStore: Boolean?
    ): AddParcelToBagResponse =
        client.fivePostRequest(
            FivePostRequest.BagAddParcel(
                parcelBarcode,
                storeId,
                entryMode,
                inStore
            )
        ).body()

    override suspend fun checkCreateIncident(parcelBarcode: String): CheckCreateIncidentResponse =
        client.fivePostRequest(FivePostRequest.CreateIncidentCheck(parcelBarcode)).body()

    /**
     * As with getDeliveryInfo, the incident data is sent as the request body, not as arguments to
     * the request value.
     */
    override suspend fun createIncident(request: CreateIncidentRequest): CreateIncidentResponse =
        client.fivePostRequest(FivePostRequest.CreateIncident) {
            setBody(request)
        }.body()

    override suspend fun getPointInfo(storeId: String): PointInfoResponse =
        client.fivePostRequest(FivePostRequest.PointInfo(storeId)).body()

    /**
     * Decodes a single ActualBagsResponse.Content item directly, not the paged ActualBagsResponse
     * wrapper that the list calls return.
     */
    override suspend fun getBagInfo(bagId: String): ActualBagsResponse.Content =
        client.fivePostRequest(FivePostRequest.BagInfo(bagId)).body()

    override suspend fun checkOpenBag(bagId: String): BagOpenCheckResponse =
        client.fivePostRequest(FivePostRequest.BagOpenCheck(bagId)).body()

    /**
     * body<Unit>() reads the response without keeping a value, so the function returns only after
     * the call completes. The same pattern is used by closeBag and attachBagToCar.
     */
    override suspend fun openBag(bagId: String) {
        client.fivePostRequest(FivePostRequest.BagOpen(bagId)).body<Unit>()
    }

    override suspend fun closeBag(bagId: String, seal: String) {
        client.fivePostRequest(FivePostRequest.BagClose(bagId, seal)).body<Unit>()
    }

    override suspend fun attachBagToCar(bagId: String, carNumber: String) {
        client.fivePostRequest(FivePostRequest.BagAttachToCar(bagId, carNumber)).body<Unit>()
    }

    override suspend fun checkWithdrawBag(bagId: String): CheckWithdrawBagResponse =
        client.fivePostRequest(FivePostRequest.BagWithdrawCheck(bagId)).body()

    /**
     * force and a nullable carNumber go into the request together with the bag id. Which
     * combination the server accepts is decided there, not here.
     */
    override suspend fun withdrawBag(
        bagId: String,
        force: Boolean,
        carNumber: String?
    ): WithdrawBagResponse =
        client.fivePostRequest(
            FivePostRequest.BagWithdraw(
                id = bagId,
                force = force,
                carNumber = carNumber
            )
        ).body()

    override suspend fun checkRemoveParcelFromBag(
        bagId: String,
        parcelBarcode: String
    ): CheckRemoveParcelFromBagResponse =
        client.fivePostRequest(
            FivePostRequest.BagRemoveParcelCheck(
                id = bagId,
                barcode = parcelBarcode
            )
        ).body()

    /**
     * sourceName is passed along with the bag id and barcode. It is not used by the matching check
     * call, checkRemoveParcelFromBag.
     */
    override suspend fun removeParcelFromBag(
        bagId: String,
        parcelBarcode: String,
        sourceName: String,
    ): RemoveParcelFromBagResponse =
        client.fivePostRequest(
            FivePostRequest.BagRemoveParcel(
                id = bagId,
                barcode = parcelBarcode,
                sourceName = sourceName,
            )
        ).body()

    /**
     * A relative path on gkClient whose body is decoded as a list of printers, so an empty list
     * means the server returned none.
     */
    override suspend fun getPrinters(): List<FivePostPrinterResponse> =
        gkClient.get("api/printers").body()

    /**
     * The response is neither read nor returned, unlike the Unit-returning bag calls above, which
     * call body<Unit>().
     */
    override suspend fun printActOfAcceptanceTransfer(request: PrintActOfAcceptanceTransferRequest) {
        gkClient.post("api/five-post-parcels/reports/acceptance-transfer/print") {
            setBody(request)
        }
    }
}
