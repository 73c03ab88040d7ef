/*
 * Declares the suspend calls for returning items to a distribution center: reading delivery, point
 * and parcel data, moving bags through open, close, withdraw and car attachment, moving parcels
 * into and out of bags, raising incidents and printing the acceptance-transfer act. Several
 * actions have a separate check call that takes the same keys, but the interface does not tie the
 * two together or fix their order.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api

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
 * These relative paths have no leading slash and are private to the file, so nothing outside this
 * file can reference them.
 */
private const val PATH_GK_PRINTERS = "api/printers"
private const val PATH_GK_PRINT_ACT = "api/five-post-parcels/reports/acceptance-transfer/print"

internal interface ReturnToDistributionCenterApi {

    suspend fun getDeliveryInfo(
        request: DeliveryInfoRequest
    ): DeliveryInfoResponse

    suspend fun getPointInfo(
        storeId: String
    ): PointInfoResponse

    suspend fun getReturnToDistributionParcels(
        storeId: String
    ): List<ReturnToDistributionParcelResponse>

    /**
     * Shares ActualBagsResponse with getReturnBagsList, and both take a storeId plus a size, while
     * getBagInfo returns a single ActualBagsResponse.Content for one bag.
     */
    suspend fun getOpenedBags(
        storeId: String,
        size: Int
    ): ActualBagsResponse

    suspend fun createIncident(
        request: CreateIncidentRequest
    ): CreateIncidentResponse

    /**
     * Keyed only by parcel barcode, unlike createIncident, which takes a full
     * CreateIncidentRequest.
     */
    suspend fun checkCreateIncident(
        parcelBarcode: String
    ): CheckCreateIncidentResponse

    suspend fun checkOpenBag(
        bagId: String
    ): BagOpenCheckResponse

    /**
     * Returns Unit, as closeBag, printActOfAcceptanceTransfer and attachBagToCar do, so a caller
     * learns only that the call completed or threw.
     */
    suspend fun openBag(
        bagId: String
    )

    /**
     * Takes a seal string alongside the bag id, and no separate check call is declared for
     * closing.
     */
    suspend fun closeBag(
        bagId: String,
        seal: String
    )

    suspend fun checkWithdrawBag(
        bagId: String
    ): CheckWithdrawBagResponse

    /**
     * Here carNumber may be null, but attachBagToCar requires it. Force has no default, so every
     * caller must choose a value.
     */
    suspend fun withdrawBag(
        bagId: String,
        force: Boolean,
        carNumber: String?
    ): WithdrawBagResponse

    /**
     * Takes the same bagId and parcelBarcode pair as removeParcelFromBag, which also adds a
     * sourceName.
     */
    suspend fun checkRemoveParcelFromBag(
        bagId: String,
        parcelBarcode: String
    ): CheckRemoveParcelFromBagResponse

    suspend fun getReturnBagsList(
        storeId: String,
        size: Int
    ): ActualBagsResponse

    suspend fun removeParcelFromBag(
        bagId: String,
        parcelBarcode: String,
        sourceName: String
    ): RemoveParcelFromBagResponse

    suspend fun printActOfAcceptanceTransfer(
        request: PrintActOfAcceptanceTransferRequest
    )

    /**
     * Takes no arguments, so the returned list is not scoped by storeId or bagId in this
     * signature.
     */
    suspend fun getPrinters(): List<FivePostPrinterResponse>

    suspend fun getBagInfo(
        bagId: String
    ): ActualBagsResponse.Content

    suspend fun attachBagToCar(
        bagId: String,
        carNumber: String
    )

    /**
     * Keyed by storeId with no bagId, unlike the other bag calls; inStore may be null.
     */
    suspend fun addParcelToBag(
        parcelBarcode: String,
        storeId: String,
        entryMode: String,
        inStore: Boolean?
    ): AddParcelToBagResponse
}
