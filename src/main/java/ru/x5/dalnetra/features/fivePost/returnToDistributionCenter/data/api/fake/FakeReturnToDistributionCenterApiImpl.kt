/*
 * Implements the return-to-distribution-center API in memory, with every response coming from a
 * replaceable function property instead of any I/O in this class. Callers assign a new lambda to a
 * `...Result` property to change what the matching method returns, or to make it throw. Some
 * methods also record their arguments in read-only `last...` properties that the caller can
 * inspect afterwards. The default responses are built from `sampleBagContent`, so bag data stays
 * consistent across calls.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.fake

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.ReturnToDistributionCenterApi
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
 * The result properties are read on each call, not when the object is created, so a lambda
 * assigned between two calls affects only the second one. Each invocation builds a new response
 * object.
 */
internal class FakeReturnToDistributionCenterApiImpl : ReturnToDistributionCenterApi {

    /**
     * By default this returns one bag in status OPEN, with no tag, destination or tagging date.
     * Because the value is a lambda, a caller can return an empty list or throw to drive other
     * paths.
     */
    var getOpenedBagsResult: () -> ActualBagsResponse = {
        ActualBagsResponse(content = listOf(sampleBagContent(id = "opened-bag-1", status = "OPEN")))
    }

    /**
     * By default this returns one bag in status CLOSED_WITH_TAG that has an unbroken tag, a
     * destination name and a tagging date. This separates it from the default opened bag, which
     * has none of those.
     */
    var getReturnBagsListResult: () -> ActualBagsResponse = {
        ActualBagsResponse(
            content = listOf(
                sampleBagContent(
                    id = "return-bag-1",
                    status = "CLOSED_WITH_TAG",
                    destinationName = "РЦ Тест",
                    tag = ActualBagsResponse.Content.Tag(
                        broken = false,
                        createdDate = "2024-01-02T00:00:00Z",
                        id = "seal-1",
                        tagValue = "SEAL-1",
                    ),
                    taggingDate = "2024-01-02T00:00:00Z",
                )
            )
        )
    }

    /**
     * The default list holds a single parcel whose `withdrawBefore` and `incidentId` are null and
     * whose `redIndication` is false.
     */
    var getReturnToDistributionParcelsResult: () -> List<ReturnToDistributionParcelResponse> = {
        listOf(
            ReturnToDistributionParcelResponse(
                clientOrderId = "order-1",
                omniBarcode = "omni-1",
                partnerBarcode = "parcel-1",
                redIndication = false,
                withdrawBefore = null,
                incidentId = null,
                partnerName = "5post",
                pointType = "POSTAMAT",
                localizedPointType = "Постамат",
                shelfNo = "A1",
            )
        )
    }

    /**
     * These lambdas take no arguments, so what they return never depends on what the caller passed
     * to the API method.
     */
    var getDeliveryInfoResult: () -> DeliveryInfoResponse = { DeliveryInfoResponse(null, false) }
    var addParcelToBagResult: () -> AddParcelToBagResponse = { AddParcelToBagResponse(false, null) }
    var checkCreateIncidentResult: () -> CheckCreateIncidentResponse = {
        CheckCreateIncidentResponse("можно создать")
    }
    var createIncidentResult: () -> CreateIncidentResponse = { CreateIncidentResponse("инцидент создан") }
    var getPointInfoResult: () -> PointInfoResponse = {
        PointInfoResponse("location-1", true, true, "store-1", true, true, true, false, false)
    }
    /**
     * This is the only result lambda that takes an argument. It receives the requested bag id, so
     * by default the returned content carries the same id that was asked for. The default tag is
     * marked broken while the status stays OPEN.
     */
    var getBagInfoResult: (String) -> ActualBagsResponse.Content = { bagId ->
        sampleBagContent(
            id = bagId,
            status = "OPEN",
            destinationName = "РЦ Тест",
            tag = ActualBagsResponse.Content.Tag(
                broken = true,
                createdDate = "2020.01.01",
                id = "99",
                tagValue = "999",
            ),
            taggingDate = "202020",
        )
    }
    var checkOpenBagResult: () -> BagOpenCheckResponse = { BagOpenCheckResponse("open?") }
    var checkWithdrawBagResult: () -> CheckWithdrawBagResponse = { CheckWithdrawBagResponse("withdraw?") }
    var withdrawBagResult: () -> WithdrawBagResponse = { WithdrawBagResponse(null) }
    var checkRemoveParcelFromBagResult: () -> CheckRemoveParcelFromBagResponse = {
        CheckRemoveParcelFromBagResponse("remove?")
    }
    var removeParcelFromBagResult: () -> RemoveParcelFromBagResponse = { RemoveParcelFromBagResponse("parcel removed") }
    var getPrintersResult: () -> List<FivePostPrinterResponse> = {
        listOf(FivePostPrinterResponse("printer-1", true, FivePostPrinterResponse.Type.MOBILE, false))
    }

    /**
     * Each `last...` property stays null until its method is called and is then overwritten on
     * every call, so only the most recent arguments are kept. The private setters let only this
     * class's methods write them.
     */
    var lastGetBagInfoBagId: String? = null
        private set
    var lastOpenBagBagId: String? = null
        private set
    var lastCloseBagBagId: String? = null
        private set
    var lastCloseBagSeal: String? = null
        private set
    var lastAttachBagToCarBagId: String? = null
        private set
    var lastAttachBagToCarCarNumber: String? = null
        private set
    var lastWithdrawBagBagId: String? = null
        private set
    var lastWithdrawBagForce: Boolean? = null
        private set
    var lastWithdrawBagCarNumber: String? = null
        private set
    var lastDeliveryInfoRequest: DeliveryInfoRequest? = null
        private set
    var lastAddParcelBarcode: String? = null
        private set
    var lastAddParcelStoreId: String? = null
        private set
    var lastAddParcelEntryMode: String? = null
        private set
    var lastAddParcelInStore: Boolean? = null
        private set
    var lastRemoveParcelBagId: String? = null
        private set
    var lastRemoveParcelBarcode: String? = null
        private set
    var lastRemoveParcelSourceName: String? = null
        private set
    var lastPrintActRequest: PrintActOfAcceptanceTransferRequest? = null
        private set

    /**
     * `storeId` and `size` are neither used nor recorded, so these list methods cannot show what
     * paging or store was requested.
     */
    override suspend fun getOpenedBags(storeId: String, size: Int) = getOpenedBagsResult.invoke()

    override suspend fun getReturnBagsList(storeId: String, size: Int) = getReturnBagsListResult.invoke()

    override suspend fun getReturnToDistributionParcels(storeId: String) = getReturnToDistributionParcelsResult.invoke()

    /**
     * The request is stored before the result lambda runs, so it is still recorded when a replaced
     * lambda throws.
     */
    override suspend fun getDeliveryInfo(request: DeliveryInfoRequest): DeliveryInfoResponse {
        lastDeliveryInfoRequest = request
        return getDeliveryInfoResult.invoke()
    }

    /**
     * All four arguments are stored before the result is produced, including a null `inStore`.
     * Because of this, a null in `lastAddParcelInStore` after a call means the caller passed null,
     * not that the method was never called.
     */
    override suspend fun addParcelToBag(parcelBarcode: String, storeId: String, entryMode: String, inStore: Boolean?): AddParcelToBagResponse {
        lastAddParcelBarcode = parcelBarcode
        lastAddParcelStoreId = storeId
        lastAddParcelEntryMode = entryMode
        lastAddParcelInStore = inStore
        return addParcelToBagResult.invoke()
    }

    /**
     * Neither incident method records its argument, so the barcode or request that was passed
     * cannot be inspected afterwards.
     */
    override suspend fun checkCreateIncident(parcelBarcode: String) = checkCreateIncidentResult.invoke()

    override suspend fun createIncident(request: CreateIncidentRequest) = createIncidentResult.invoke()

    override suspend fun getPointInfo(storeId: String) = getPointInfoResult.invoke()

    /**
     * The id is both recorded and forwarded to `getBagInfoResult`. A replacement lambda can
     * therefore build a response for the specific bag that was requested.
     */
    override suspend fun getBagInfo(bagId: String): ActualBagsResponse.Content {
        lastGetBagInfoBagId = bagId
        return getBagInfoResult.invoke(bagId)
    }

    override suspend fun checkOpenBag(bagId: String) = checkOpenBagResult.invoke()

    /**
     * The Unit-returning operations (`openBag`, `closeBag`, `attachBagToCar` and
     * `printActOfAcceptanceTransfer`) only record their arguments and have no result property.
     * They always complete normally, and their effect shows only through the `last...` properties.
     */
    override suspend fun openBag(bagId: String) {
        lastOpenBagBagId = bagId
    }

    override suspend fun closeBag(bagId: String, seal: String) {
        lastCloseBagBagId = bagId
        lastCloseBagSeal = seal
    }

    override suspend fun attachBagToCar(bagId: String, carNumber: String) {
        lastAttachBagToCarBagId = bagId
        lastAttachBagToCarCarNumber = carNumber
    }

    override suspend fun checkWithdrawBag(bagId: String) = checkWithdrawBagResult.invoke()

    /**
     * A null `carNumber` is stored as null, so `lastWithdrawBagCarNumber` alone does not tell a
     * call without a car apart from no call. Check `lastWithdrawBagBagId` for that.
     */
    override suspend fun withdrawBag(bagId: String, force: Boolean, carNumber: String?): WithdrawBagResponse {
        lastWithdrawBagBagId = bagId
        lastWithdrawBagForce = force
        lastWithdrawBagCarNumber = carNumber
        return withdrawBagResult.invoke()
    }

    /**
     * Unlike `removeParcelFromBag`, this check records neither `bagId` nor `parcelBarcode`.
     */
    override suspend fun checkRemoveParcelFromBag(bagId: String, parcelBarcode: String) =
        checkRemoveParcelFromBagResult.invoke()

    override suspend fun removeParcelFromBag(bagId: String, parcelBarcode: String, sourceName: String): RemoveParcelFromBagResponse {
        lastRemoveParcelBagId = bagId
        lastRemoveParcelBarcode = parcelBarcode
        lastRemoveParcelSourceName = sourceName
        return removeParcelFromBagResult.invoke()
    }

    override suspend fun getPrinters() = getPrintersResult.invoke()

    /**
     * The whole request object is kept by reference rather than unpacked into fields.
     */
    override suspend fun printActOfAcceptanceTransfer(request: PrintActOfAcceptanceTransferRequest) {
        lastPrintActRequest = request
    }

    companion object {
        /**
         * Derives every identifier from `id` by fixed prefixes. For example, id "opened-bag-1"
         * yields the order "order-opened-bag-1", the barcodes "omni-opened-bag-1" and
         * "partner-opened-bag-1", the name "bag-opened-bag-1" and "SN-opened-bag-1". The content
         * always holds exactly one barcode entry with entry mode SCANNER and a count of 1. The
         * constructor is called positionally, and `status` fills two of its positions. The
         * optional tag, tagging date and destination default to null.
         */
        fun sampleBagContent(
            id: String,
            status: String,
            destinationName: String? = null,
            tag: ActualBagsResponse.Content.Tag? = null,
            taggingDate: String? = null,
        ) = ActualBagsResponse.Content(
            listOf(
                ActualBagsResponse.Content.BarcodesWithEntryMode(
                    clientOrderId = "order-$id",
                    createdDate = "2024-01-01T00:00:00Z",
                    entryMode = "SCANNER",
                    omniBarcode = "omni-$id",
                    partnerBarcode = "partner-$id",
                )
            ),
            null,
            1,
            "2024-01-01T00:00:00Z",
            id,
            "bag-$id",
            "POSTAMAT",
            status,
            false,
            "SN-$id",
            "2024-01-10",
            status,
            tag,
            taggingDate,
            null,
            null,
            destinationName,
            false,
            false,
        )
    }
}
