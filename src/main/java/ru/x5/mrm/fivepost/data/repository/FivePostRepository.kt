/*
 * Gives the rest of the app one suspend-function layer over the FivePostApi client, the two GK
 * APIs and a set of DAOs for locally cached 5post data. Many calls first resolve the store number
 * through getStoreNumber, which asks gkApi once and then reuses the cached id, and then build a
 * request object, send it and map the reply into a domain model. Some calls turn particular HTTP
 * errors into expected FivePostException types. Cached screen data is exposed as
 * NetworkBoundResource objects: ten are built once as properties, and four methods build a new one
 * per call for a given key. Printing goes through gkAuthApi, with printers listed by gkApi and
 * filtered by FivePostProperties flags.
 */
package ru.x5.mrm.fivepost.data.repository

import io.ktor.client.call.body
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.dao.FivePostBagToObtainDao
import ru.x5.mrm.database.dao.FivePostBagsWaitingReceiptDao
import ru.x5.mrm.database.dao.FivePostCargoToObtainDao
import ru.x5.mrm.database.dao.FivePostInventoryDao
import ru.x5.mrm.database.dao.FivePostPointInfoDao
import ru.x5.mrm.database.dao.FivePostReturnToDistributionBagsDao
import ru.x5.mrm.database.dao.FivePostReturnToDistributionParcelsDao
import ru.x5.mrm.database.dao.FivePostStoreSummaryDao
import ru.x5.mrm.database.dao.ProfileDao
import ru.x5.mrm.database.entities.FivePostBagWaitingReceiptEntity
import ru.x5.mrm.database.entities.FivePostCargoToObtainEntity
import ru.x5.mrm.database.entities.FivePostInventoryEntity
import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.mrm.database.entities.FivePostPointInfoEntity
import ru.x5.mrm.database.entities.FivePostReturnToDistributionBagEntity
import ru.x5.mrm.database.entities.FivePostReturnToDistributionParcelEntity
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.mrm.database.entities.wrapper.FivePostInventoryWrapper
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.data.api.FivePostApi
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
import ru.x5.mrm.fivepost.data.api.response.BagOpenCheckResponse
import ru.x5.mrm.fivepost.data.api.response.BarcodeInfoResponse
import ru.x5.mrm.fivepost.data.api.response.CargoesAcceptanceResponse
import ru.x5.mrm.fivepost.data.api.response.CheckBagLostResponse
import ru.x5.mrm.fivepost.data.api.response.CheckCreateIncidentResponse
import ru.x5.mrm.fivepost.data.api.response.CheckRemoveParcelFromBagResponse
import ru.x5.mrm.fivepost.data.api.response.CheckWithdrawBagResponse
import ru.x5.mrm.fivepost.data.api.response.CreateIncidentResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryInfoResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryObtainCheckResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryObtainRejectResponse
import ru.x5.mrm.fivepost.data.api.response.InventoryFullDetailsResponse
import ru.x5.mrm.fivepost.data.api.response.InventoryResponse
import ru.x5.mrm.fivepost.data.api.response.NewShelfResponse
import ru.x5.mrm.fivepost.data.api.response.PointInfoResponse
import ru.x5.mrm.fivepost.data.api.response.RedirectResponse
import ru.x5.mrm.fivepost.data.api.response.RemoveParcelFromBagResponse
import ru.x5.mrm.fivepost.data.api.response.ReportObtainResponse
import ru.x5.mrm.fivepost.data.api.response.ReturnToDistributionParcelResponse
import ru.x5.mrm.fivepost.data.api.response.ScanParcelForInventoryResponse
import ru.x5.mrm.fivepost.data.api.response.StoreSummaryResponse
import ru.x5.mrm.fivepost.data.api.response.UnscannedInventoryParcelResponse
import ru.x5.mrm.fivepost.data.api.response.WaitingReceiptBagsResponse
import ru.x5.mrm.fivepost.data.api.response.WithdrawBagResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostAddParcelToBagInfoMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostBarcodeGeneratorInfoMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostCargoValidateInfoMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostCheckCargoPackingInfoMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostInventoryEntityMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostInventoryEntityWrapperMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostPrinterMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostShipmentInfoMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostShipmentVerificationMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostStatusMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostUnscannedInventoryParcelEntityMapper
import ru.x5.mrm.fivepost.data.mapper.InventoryManualReasonMapper
import ru.x5.mrm.fivepost.data.model.AddParcelToBagInfo
import ru.x5.mrm.fivepost.data.model.BarcodeGeneratorInfo
import ru.x5.mrm.fivepost.data.model.CargoValidateInfo
import ru.x5.mrm.fivepost.data.model.CheckCargoPackingInfo
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.data.model.FivePostProperties
import ru.x5.mrm.fivepost.data.model.InventoryManualReason
import ru.x5.mrm.fivepost.data.model.LinkBarcodeResult
import ru.x5.mrm.fivepost.data.model.ObtainRejectReason
import ru.x5.mrm.fivepost.data.model.ScanParcelAction
import ru.x5.mrm.fivepost.data.model.ShipmentInfo
import ru.x5.mrm.fivepost.data.model.ShipmentMessageCode
import ru.x5.mrm.fivepost.data.model.ShipmentVerificationStatus
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.mrm.fivepost.domain.FivePostIncidentProblemType
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.domain.Shelf
import ru.x5.mrm.fivepost.domain.mapper.ShelfMapper
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.gk.model.fivepost.FivePostPrintCargoBarcodeRequest
import ru.x5.mrm.gk.model.fivepost.FivePostPrintRequest
import ru.x5.una.errors.types.FivePostException

/**
 * The constructor properties are internal rather than private, so code in the same module can
 * reach the APIs and DAOs. This includes the resource objects built below, which each receive this
 * repository itself.
 */
class FivePostRepository(
    internal val fivePostApi: FivePostApi,
    internal val gkApi: GkKtorApi,
    internal val gkAuthApi: GkKtorAuthApi,
    internal val profileDao: ProfileDao,
    internal val fivePostPointInfoDao: FivePostPointInfoDao,
    internal val fivePostStoreSummaryDao: FivePostStoreSummaryDao,
    internal val fivePostBagsWaitingReceiptDao: FivePostBagsWaitingReceiptDao,
    internal val fivePostBagToObtainDao: FivePostBagToObtainDao,
    internal val fivePostCargoToObtainDao: FivePostCargoToObtainDao,
    internal val fivePostReturnToDistributionParcelsDao: FivePostReturnToDistributionParcelsDao,
    internal val fivePostReturnToDistributionBagsDao: FivePostReturnToDistributionBagsDao,
    internal val fivePostInventoryDao: FivePostInventoryDao
) {

    /**
     * The delay constant is used after obtain, createIncident and changeShelf, so each of these
     * returns about half a second after the server replies.
     */
    companion object {
        private const val FIVE_POST_UPDATE_DATA_DELAY_MILLIS = 500L
        private const val PAGE_SIZE = 999
    }

    /**
     * Stays null until the first getStoreNumber call fills it. No shown code resets it, so the
     * first id fetched is kept for the life of this repository instance.
     */
    private var storeNumber: String? = null
    /**
     * Guards both the read and the write of storeNumber. Two coroutines calling getStoreNumber at
     * once therefore wait for each other, and only the first one calls gkApi.getStoreData.
     */
    private val storeNumberMutex = Mutex()

    /**
     * These ten resources are created once, when the repository is constructed, and every caller
     * shares them. Calls keyed by an argument, such as getBagToObtain or
     * getInventoryUnscannedParcels, build a fresh resource each time instead.
     */
    val pointInfo: NetworkBoundResource<PointInfoResponse, FivePostPointInfoEntity> = GetPointInfoResource(this)
    val storeSummary: NetworkBoundResource<StoreSummaryResponse, FivePostStoreSummaryEntity> = FivePostRepositoryStoreSummary(this)
    val bagsWaitingReceipt: NetworkBoundResource<WaitingReceiptBagsResponse, List<FivePostBagWaitingReceiptEntity>> = FivePostBagsWaitingReceiptResource(this)
    val bagsToObtain: NetworkBoundResource<ReportObtainResponse, List<FivePostBagToObtainWrapper>> = FivePostBagsToObtainResource(this)
    val cargoesToObtain: NetworkBoundResource<List<BarcodeInfoResponse>, List<FivePostCargoToObtainEntity>> = FivePostCargoesToObtainResource(this)
    val returnToDistributionParcels: NetworkBoundResource<List<ReturnToDistributionParcelResponse>, List<FivePostReturnToDistributionParcelEntity>> = FivePostRepositoryReturnToDistributionParcels(this)
    val returnToDistributionPrepareBags: NetworkBoundResource<ActualBagsResponse, List<FivePostReturnToDistributionBagWrapper>> = FivePostRepositoryReturnToDistributionPrepareBags(this)
    val returnToDistributionReturnBags: NetworkBoundResource<ActualBagsResponse, List<FivePostReturnToDistributionBagWrapper>> = FivePostRepositoryReturnToDistributionReturnBags(this)
    val returnToDistributionCurrentOpenedBag: NetworkBoundResource<ActualBagsResponse?, FivePostReturnToDistributionBagWrapper> = GetCurrentOpenedBagResource(this)
    val activeInventory: NetworkBoundResource<InventoryResponse, FivePostInventoryEntity> = FivePostActiveInventoryResource(this)

    // The store number is fetched once and cached; the mutex keeps concurrent callers from fetching it twice.
    suspend fun getStoreNumber(): String =
        storeNumberMutex.withLock { storeNumber ?: gkApi.getStoreData().id.also { storeNumber = it } }

    /**
     * The store number comes from getStoreNumber, so the very first call of this method may also
     * make a gkApi request before the bag is accepted.
     */
    suspend fun acceptBag(barcode: String): AcceptBagResponse =
        fivePostApi.acceptBag(
            AcceptBagRequest(getStoreNumber(), barcode)
        )

    /**
     * Unlike acceptBag, this check and bagLost send only the barcode. Both skip the store number
     * lookup and never touch gkApi.
     */
    suspend fun bagLostCheck(barcode: String): CheckBagLostResponse =
        fivePostApi.checkBagLost(barcode)

    /**
     * Only the message text of the reply is returned, and the rest of the response object is
     * dropped.
     */
    suspend fun bagLost(barcode: String): String =
        fivePostApi.bagLost(barcode).message

    /**
     * The annotation declares NeedToShowParcelStatusScreen for Java callers. If the status check
     * below does not throw, the caller gets the original redirect response unchanged.
     */
    @Throws(FivePostException.Expected.NeedToShowParcelStatusScreen::class)
    suspend fun checkIsNeedToRedirect(barcode: String): RedirectResponse {
        val storeNumber = getStoreNumber()
        val response = fivePostApi.checkRedirect(
            request = DeliveryIdentityRequest(
                barcode = barcode,
                storeId = storeNumber
            )
        )
        // The comparison is with false, not a plain truth test, because needCheckStatus is
        // nullable. Both true and null fall through to the status check; for example, null leads
        // to a getStatus call with inStore = false.
        if (response.needCheckStatus == false) {
            return response
        }

        // inStore is passed as false here, not as the default null, so the status request states
        // explicitly that the parcel is not in the store.
        val status = getStatus(barcode, false)
        status.checkNeedToShowParcelStatusScreen()
        return response
    }

    /**
     * isPacked defaults to null, and it is forwarded as cargoWasPacked, so a caller that omits it
     * sends no packing flag at all.
     */
    suspend fun obtain(
        barcode: String,
        shelfNo: String?,
        isPacked: Boolean? = null,
    ): CargoesAcceptanceResponse {
        val storeNumber = getStoreNumber()
        val response = fivePostApi.obtain(
            request = DeliveryIdentityRequest(
                barcode = barcode,
                storeId = storeNumber,
                shelfNo = shelfNo,
                cargoWasPacked = isPacked,
            )
        )

        // пауза 500 мс после приёмки посылки
        delay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS)

        return response
    }

    /**
     * Запрашивает у 5post проверку приёмки посылки.
     */
    suspend fun obtainCheck(barcode: String): DeliveryObtainCheckResponse {
        val storeNumber = getStoreNumber()
        return fivePostApi.obtainCheck(
            request = DeliveryObtainCheckRequest(
                barcode = barcode,
                storeId = storeNumber
            )
        )
    }

    /**
     * Сообщает 5post об ошибке приемки.
     */
    suspend fun obtainReject(barcode: String, reason: ObtainRejectReason): DeliveryObtainRejectResponse {
        val storeNumber = getStoreNumber()
        // The when is used as an expression, so it must cover every ObtainRejectReason value.
        // Adding a new enum value will not compile until a branch for it is written here.
        return when (reason) {
            // The reason is sent as a string literal that spells the enum constant's name; the
            // enum's own name is not used to build it.
            ObtainRejectReason.NO_FREE_SPACE -> fivePostApi.obtainReject(
                request = DeliveryObtainRejectRequest(
                    barcode = barcode,
                    storeId = storeNumber,
                    reason = "NO_FREE_SPACE"
                )
            )
        }
    }

    /**
     * Only the parcel barcode is sent, so this check needs no store number.
     */
    suspend fun checkCreateIncident(parcelBarcode: String): CheckCreateIncidentResponse {
        return fivePostApi.checkCreateIncident(parcelBarcode = parcelBarcode)
    }

    suspend fun createIncident(
        partnerBarcode: String,
        problemType: FivePostIncidentProblemType
    ): CreateIncidentResponse {
        // Here the store number is named batchCode; it is the same value that other calls send as
        // storeId.
        val batchCode = getStoreNumber()
        // The arguments are positional; the third one is passed as null.
        val request: CreateIncidentRequest = CreateIncidentRequest(
            partnerBarcode,
            batchCode,
            null,
            problemType
        )
        val response = fivePostApi.createIncident(request)
        // The pause runs only after a successful call. If createIncident throws, the exception
        // propagates at once and there is no delay.
        delay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS)
        return response
    }

    /**
     * A new resource is built on every call, keyed by the barcode, so two calls with the same
     * barcode do not share state.
     */
    fun getBagToObtain(barcode: String): NetworkBoundResource<ReportObtainResponse, FivePostBagToObtainWrapper> =
        GetBagToObtainResource(this, barcode)

    suspend fun getShelves(): List<Shelf> {
        val batchCode = getStoreNumber()
        // ShelfMapper is applied as a function to each item of the list, and the list order from
        // the API is kept.
        return fivePostApi.getShelfList(batchCode).map(ShelfMapper)
    }

    /**
     * Neither the store number nor gkApi is involved; the call sends only the barcode and the new
     * shelf number.
     */
    suspend fun changeShelf(barcode: String, shelfNo: String): NewShelfResponse {
        val response = fivePostApi.changeShelf(barcode, shelfNo)
        delay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS)
        return response
    }

    /**
     * The session id alone identifies the shipment here, while getShipmentInfo below looks it up
     * by store number plus a barcode or SMS code. Both replies go through the same
     * FivePostShipmentInfoMapper.
     */
    suspend fun getShipmentInfoExcludeCargoes(sessionId: String): ShipmentInfo {
        val request = ShipmentInfoExcludeCargoesRequest(sessionId)
        val result = fivePostApi.getShipmentInfoExcludeCargoes(request)
        return FivePostShipmentInfoMapper(result)
    }

    suspend fun getShipmentInfo(barcodeOrSmsCode: String): ShipmentInfo {
        val batchCode = getStoreNumber()
        val result = fivePostApi.getShipmentInfo(
            batchCode,
            barcodeOrSmsCode,
        )
        return FivePostShipmentInfoMapper(result)
    }

    /**
     * Each ShipmentMessageCode maps to a fixed key string that is sent as-is. Editing any
     * character of a key requests a different message, and the result is null when the reply's
     * message is null.
     */
    suspend fun getShipmentMessage(messageCode: ShipmentMessageCode): String? =
        fivePostApi.getShipmentMessage(
            when (messageCode) {
                ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_COMPLETELY_FINISHED -> "multicode.error.pickup-process-is-not-completely-finished.mobapp"
                ShipmentMessageCode.PICKUP_FOR_MULTIPLACE_NOT_COMPLETELY_FINISHED -> "multiplace.error.pickup-process-is-not-completely-finished.mobapp"
                ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_SCANNED_PARCELS_EXIT -> "multiplace.multicode.сonfirm-the-cancellation-of-the-pickup-process.mobapp"
                ShipmentMessageCode.IS_FREE_SPACE_EXISTS -> "shelf.is-free-space-exists-question"
                ShipmentMessageCode.PICKUP_FINISHED -> "multicode.pickup-process-completed-successfully.mobapp"
                ShipmentMessageCode.WARNING_EXCLUDE_CARGOES -> "multicode.warning.exclude-cargoes.mobapp"
            }
        ).message

    /**
     * year is sent as a string, for example 2024 becomes "2024". A null dayAndMonth sends a null
     * date, so the year can be verified on its own.
     */
    suspend fun verifyShipmentInfo(
        announcementId: String,
        sessionId: String,
        year: Int,
        dayAndMonth: Pair<Int, Int>?
    ): ShipmentVerificationStatus {
        val verificationInfo = ShipmentVerificationRequest.VerificationInfo(
            year = year.toString(),
            // Formatted as "DD.MM" with zero padding
            date = dayAndMonth?.let {
                // The pair's first element comes first in the string; for example, Pair(5, 3)
                // gives "05.03". padStart only adds zeros and never cuts, so 123 would stay "123".
                val first = it.first.toString().padStart(2, '0')
                val second = it.second.toString().padStart(2, '0')
                "$first.$second"
            }
        )
        // The response is turned into a status by FivePostShipmentVerificationMapper.
        return fivePostApi.verifyShipment(
            ShipmentVerificationRequest(
                clientVerificationInfo = verificationInfo,
                announcementId = announcementId,
                sessionId = sessionId
            )
        )
            .let(FivePostShipmentVerificationMapper)
    }

    /**
     * The store number is resolved while the request is being built. A failure in getStoreNumber
     * therefore throws before any validate call is made.
     */
    suspend fun validateShipment(
        barcode: String,
        announcementId: String?,
        sessionId: String
    ): CargoValidateInfo =
        fivePostApi.validate(
            DeliveryValidateRequest(
                barcode = barcode,
                storeId = getStoreNumber(),
                sessionId = sessionId,
                announcementId = announcementId
            )
        ).let(FivePostCargoValidateInfoMapper)


    @Throws(FivePostException.HttpException::class, FivePostException.Expected.ShipmentConfirmCriticalError::class)
    suspend fun confirmShipment(barcode: String?, announcementId: String?, sessionId: String?) {
        // Only FivePostException.HttpException is caught here. Any other exception, and any
        // HttpException whose error code is not "1", reaches the caller unchanged.
        try {
            fivePostApi.confirmShipment(
                ShipmentConfirmRequest(
                    barcode = barcode,
                    announcementId = announcementId,
                    sessionId = sessionId
                )
            )
        } catch (ex: FivePostException.HttpException) {
            // Error code "1" marks a critical confirmation failure
            if (ex.errorCode == "1") {
                // This requires the HTTP exception to carry a message; with a null message the
                // non-null assertion throws a NullPointerException instead of the critical error.
                throw FivePostException.Expected.ShipmentConfirmCriticalError(ex.message!!)
            }
            throw ex
        }
    }

    /**
     * With the default null, inStore is sent as null rather than false.
     */
    suspend fun getStatus(barcode: String, isInTheStore: Boolean? = null): Status {
        // The store number is fetched while the request is built, and the raw reply is turned into
        // a Status by FivePostStatusMapper.
        return fivePostApi.checkStatus(
            DeliveryIdentityRequest(
                barcode = barcode,
                storeId = getStoreNumber(),
                inStore = isInTheStore
            )
        )
            .let(FivePostStatusMapper)
    }

    /**
     * The entry mode is sent as the DeliveryInfoRequest.EntryMode enum, whereas addParcelToBag
     * below sends the same choice as the plain strings "MANUAL" and "SCANNER".
     */
    suspend fun getDeliveryInfo(
        barcode: String,
        isManualEnter: Boolean,
    ): DeliveryInfoResponse {
        val storeNumber = getStoreNumber()
        val enterType = if (isManualEnter) {
            DeliveryInfoRequest.EntryMode.MANUAL
        } else {
            DeliveryInfoRequest.EntryMode.SCANNER
        }
        val request = DeliveryInfoRequest(
            barcode = barcode,
            storeId = storeNumber,
            entryMode = enterType,
        )
        return fivePostApi.getDeliveryInfo(request)
    }

    suspend fun addParcelToBag(
        parcelBarcode: String,
        isEnteredManually: Boolean,
        isInTheStore: Boolean?,
    ): AddParcelToBagInfo {
        // The try block also wraps getStoreNumber. A FivePostException.HttpException thrown there
        // is therefore mapped the same way as one thrown by the add call.
        return try {
            val storeNumber = getStoreNumber()
            val enterType = if (isEnteredManually) "MANUAL" else "SCANNER"
            val scanResponse = fivePostApi.addParcelToBag(
                parcelBarcode = parcelBarcode,
                storeId = storeNumber,
                entryMode = enterType,
                inStore = isInTheStore,
            )
            FivePostAddParcelToBagInfoMapper(scanResponse)
        } catch (e: FivePostException.HttpException) {
            when (e.responseCode) {
                // Only HTTP 409 is turned into AddParcelToBagConflict, and this needs a non-null
                // message. For example, a 500 response is rethrown unchanged.
                409 -> {
                    throw FivePostException.Expected.AddParcelToBagConflict(
                        message = e.message!!
                    )
                }
                else -> {
                    throw e
                }
            }
        }

    }

    /**
     * Both this call and closeBag return nothing; success means only that no exception was thrown.
     */
    suspend fun attachBagToCar(bagId: String, carNumber: String) {
        fivePostApi.attachBagToCar(bagId, carNumber)
    }

    /**
     * Like getBagToObtain, this builds a new resource per call. The key here is the pair of bag id
     * and bag type.
     */
    fun getReturnToDistributionBag(
        bagId: String,
        type: FivePostReturnToDistributionBagEntity.Type,
    ): NetworkBoundResource<ActualBagsResponse.Content, FivePostReturnToDistributionBagWrapper> =
        GetReturnToDistributionBagResource(this, bagId, type)

    /**
     * sealNumber is forwarded under the API's seal parameter name.
     */
    suspend fun closeBag(bagId: String, sealNumber: String) {
        fivePostApi.closeBag(bagId = bagId, seal = sealNumber)
    }

    /**
     * The check and the removal below are separate calls, and nothing here makes the caller run
     * the check first. The same holds for checkOpenBag with openBag and for checkWithdrawBag with
     * withdrawBag.
     */
    suspend fun checkRemoveParcelFromBag(
        bagId: String,
        parcelCode: String,
    ): CheckRemoveParcelFromBagResponse {
        return fivePostApi.checkRemoveParcelFromBag(
            bagId = bagId,
            parcelBarcode = parcelCode,
        )
    }

    suspend fun removeParcelFromBag(bagId: String, parcelCode: String): RemoveParcelFromBagResponse {
        // The username is read from the local profile and sent as sourceName. The non-null
        // assertion throws if no username is stored, and in that case no removal request is sent.
        val username = profileDao.getUsername()!!
        return fivePostApi.removeParcelFromBag(
            bagId = bagId,
            parcelBarcode = parcelCode,
            sourceName = username,
        )
    }

    suspend fun checkOpenBag(bagId: String): BagOpenCheckResponse {
        return fivePostApi.openBagCheck(bagId = bagId)
    }

    suspend fun openBag(bagId: String) {
        fivePostApi.openBag(bagId = bagId)
    }

    suspend fun checkWithdrawBag(bagId: String): CheckWithdrawBagResponse {
        return fivePostApi.checkWithdrawBag(bagId = bagId)
    }

    /**
     * carNumber may be null and is forwarded as given.
     */
    suspend fun withdrawBag(bagId: String, carNumber: String?): WithdrawBagResponse {
        // force is always sent as true from this method.
        return fivePostApi.withdrawBag(
            bagId = bagId,
            force = true,
            carNumber = carNumber,
        )
    }

    /**
     * mapNotNull drops any raw printer that FivePostPrinterMapper returns null for. The filter
     * then keeps only the types enabled in properties; for example, with isMobilePrintersEnabled
     * false every MOBILE printer is removed.
     */
    suspend fun getPrinters(properties: FivePostProperties): List<FivePostPrinter> {
        return gkApi.getPrinters()
            .mapNotNull { printerRaw -> FivePostPrinterMapper(printerRaw) }
            .filter { printer ->
                when (printer.type) {
                    FivePostPrinter.Type.SYSTEM -> properties.isSystemPrintersEnabled
                    FivePostPrinter.Type.MOBILE -> properties.isMobilePrintersEnabled
                    FivePostPrinter.Type.THERMO -> properties.isThermoPrintersEnabled
                }
            }
    }

    /**
     * The bag must already have a seal and a car number, because both are read with non-null
     * assertions and a missing one throws before anything is printed. The copies value is
     * forwarded without any check.
     */
    suspend fun printActOfAcceptanceTransfer(
        printer: FivePostPrinter,
        bag: ReturnToDistributionBag,
        copies: Int
    ) {
        val request = FivePostPrintRequest(
            printerName = printer.name,
            warehouseName = bag.warehouseName,
            shop = getStoreNumber(),
            seal = bag.seal!!.tagValue,
            carNumber = bag.carNumber!!,
            copies = copies,
            parcels = bag.parcels.map { parcel ->
                FivePostPrintRequest.Parcel(
                    clientOrderId = parcel.clientOrderId,
                    omniBarcode = parcel.omniBarcode,
                    partnerBarcode = parcel.barcode
                )
            }
        )
        // Printing uses gkAuthApi, while the printer list in getPrinters comes from gkApi.
        gkAuthApi.print(request)
    }

    /**
     * A new anonymous resource is built per call. Only the network side uses inventoryId; the
     * database side loads the stored active inventory whatever its id.
     */
    fun getActiveInventoryWithParcels(inventoryId: String) =
        object : NetworkBoundResource<InventoryFullDetailsResponse, FivePostInventoryWrapper>() {
            override fun loadFromDb(): Flow<FivePostInventoryWrapper?> =
                fivePostInventoryDao.loadActiveInventoryWithParcels()

            override suspend fun createNetworkCall(): InventoryFullDetailsResponse? =
                fivePostApi.getInventoryDetails(inventoryId)

            // No details returned: the stored inventory data is cleared
            override suspend fun saveNetworkCallResult(result: InventoryFullDetailsResponse?) {
                // A non-null reply is mapped to an inventory wrapper and inserted.
                result?.let {
                    fivePostInventoryDao.insert(
                        FivePostInventoryEntityWrapperMapper(result)
                    )
                } ?: let {
                    fivePostInventoryDao.nukeTableCascaded()
                }
            }
        }

    /**
     * Unlike getActiveInventoryWithParcels, a null network result here returns early and leaves
     * the stored unscanned parcels as they were.
     */
    fun getInventoryUnscannedParcels(inventoryId: String) =
        object :
            NetworkBoundResource<List<UnscannedInventoryParcelResponse>, List<FivePostInventoryUnscannedParcelEntity>>() {
            override fun loadFromDb() = fivePostInventoryDao.loadUnscannedParcels()

            override suspend fun createNetworkCall(): List<UnscannedInventoryParcelResponse> =
                fivePostApi.getUnscannedInventoryParcels(inventoryId)

            override suspend fun saveNetworkCallResult(result: List<UnscannedInventoryParcelResponse>?) {
                if (result == null) return
                // The list position goes to the mapper as the index, so the server's order is
                // kept; the first response gets index 0. The stored list is replaced as a whole
                // rather than merged.
                fivePostInventoryDao.replaceAllUnscannedParcelEntities(
                    result.mapIndexed { index, response ->
                        FivePostUnscannedInventoryParcelEntityMapper(index, response)
                    }
                )
            }
        }

    /**
     * The new inventory is written to the local table as soon as the server returns it, with no
     * resource refresh needed. The second request argument is passed as null.
     */
    suspend fun startLocalInventory() {
        val request = StartNewInventoryRequest(
            getStoreNumber(),
            null,
            StartNewInventoryRequest.Type.LOCAL
        )
        val inventory = fivePostApi.startInventory(request)
        val inventoryEntity = FivePostInventoryEntityMapper(inventory)
        fivePostInventoryDao.insert(inventoryEntity)
    }

    suspend fun cancelInventory(inventoryId: String) {
        // The server cancel comes first. If it throws, neither local table is cleared, so local
        // data stays in step with a failed cancel.
        fivePostApi.cancelInventory(inventoryId)
        fivePostInventoryDao.nukeTableCascaded()
        // The unscanned-parcel table is cleared by a separate call after the cascaded clear of the
        // inventory table.
        fivePostInventoryDao.nukeUnscannedParcelsTable()
    }

    /**
     * Each reason from the API is mapped with InventoryManualReasonMapper, and list order is kept.
     */
    suspend fun getInventoryManualReasons() = fivePostApi
        .getInventoryManualReasons()
        .map(InventoryManualReasonMapper)

    suspend fun setManualReason(
        barcode: String,
        manualReason: InventoryManualReason,
    ) {
        val storeNumber = getStoreNumber()

        // Only the reason's id is sent, together with the barcode and the store number.
        fivePostApi.setManualReason(
            ManualReasonRequest(
                barcode = barcode,
                storeId = storeNumber,
                manualReason = manualReason.id,
            ),
        )
    }

    suspend fun scanParcelForInventory(
        inventoryId: String,
        scanId: String,
    ): ScanParcelAction? {
        val response = fivePostApi.scanParcelForInventory(inventoryId, scanId)
        // The body is read and asserted non-null before the status is checked. A reply with no
        // body throws here, whatever its status code.
        val body = response.body<ScanParcelForInventoryResponse?>()!!

        // Trace: 201 Created gives Obtain, unless the cargo needs a redirect permission check, in
        // which case NeedCheckPermission is thrown. 202 Accepted gives ShowMessage only when a
        // message is present, and null otherwise. Any other status gives null.
        return when (response.status) {
            HttpStatusCode.Created -> {
                if (body.cargoInfo.needCheckRedirectPermission) {
                    throw FivePostException.Expected.NeedCheckPermission()
                }
                ScanParcelAction.Obtain
            }

            HttpStatusCode.Accepted -> body.message?.let {
                ScanParcelAction.ShowMessage(it)
            }

            else -> null
        }
    }

    /**
     * force is always sent as true. Unlike cancelInventory, no local inventory table is cleared
     * here.
     */
    suspend fun finishInventory(inventoryId: String) {
        fivePostApi.closeInventory(inventoryId, force = true)
    }

    /**
     * The id is wrapped in a request, and the reply is mapped to BarcodeGeneratorInfo, which
     * printCargoBarcode then uses for its image.
     */
    suspend fun generateBarcode(id: String): BarcodeGeneratorInfo {
        val barcodeRequest = BarcodeGeneratorRequest(id)
        val fivePostDto = fivePostApi.generateBarcode(barcodeRequest)

        return FivePostBarcodeGeneratorInfoMapper.invoke(fivePostDto)
    }

    /**
     * The printer type is sent as the same API string that barcodePrintResult uses, because both
     * go through toApiString.
     */
    suspend fun printCargoBarcode(
        printer: FivePostPrinter,
        barcodeGeneratorInfo: BarcodeGeneratorInfo,
    ) {
        val printRequest = FivePostPrintCargoBarcodeRequest(
            printerName = printer.name,
            printerType = printer.type.toApiString(),
            barcodeImage = barcodeGeneratorInfo.barcodeImage
        )
        gkAuthApi.printCargoBarcode(printRequest)
    }

    suspend fun barcodePrintResult(
        cargoId: String,
        printer: FivePostPrinter?,
        isSuccessfulPrint: Boolean,
        errorDescription: String?
    ) {
        val storeNumber = getStoreNumber()
        // printerType is null when no printer is passed. paperType is always sent as null, so any
        // failure detail travels only in errorDescription.
        val barcodePrintResultRequest = BarcodePrintResultRequest(
            cargoId = cargoId,
            storeId = storeNumber,
            printerType = printer?.type?.toApiString(),
            paperType = null,
            printResult = isSuccessfulPrint,
            errorDescription = errorDescription,
        )
        fivePostApi.barcodePrintResult(barcodePrintResultRequest)
    }

    /**
     * Only the store number is sent, and the reply is mapped to CheckCargoPackingInfo.
     */
    suspend fun checkCargoPacking(): CheckCargoPackingInfo {
        val storeNumber = getStoreNumber()
        val response = fivePostApi.checkCargoPacking(storeNumber)

        return FivePostCheckCargoPackingInfoMapper.invoke(response)
    }

    /**
     * The store number is sent along with the cargo id and the barcode. The response flag picks
     * one of the two LinkBarcodeResult values.
     */
    suspend fun linkBarcode(
        cargoId: String,
        barcode: String
    ): LinkBarcodeResult {
        val storeNumber = getStoreNumber()
        val response = fivePostApi.linkBarcode(
            cargoId = cargoId,
            barcode = barcode,
            storeId = storeNumber
        )

        return if (response.needScanBarcodeAgain) LinkBarcodeResult.Success else LinkBarcodeResult.NeedToObtain
    }

    /**
     * Only the cargo id and the store number are sent, and nothing is returned.
     */
    suspend fun unlinkBarcode(
        cargoId: String
    ) {
        val storeNumber = getStoreNumber()
        fivePostApi.unlinkBarcode(
            cargoId = cargoId,
            storeId = storeNumber
        )
    }

    /**
     * The when is exhaustive over the printer types. A new type must get its API string here
     * before printCargoBarcode and barcodePrintResult will compile.
     */
    private fun FivePostPrinter.Type.toApiString(): String {
        return when (this) {
            FivePostPrinter.Type.SYSTEM -> "systemPrinters"
            FivePostPrinter.Type.MOBILE -> "mobilePrinters"
            FivePostPrinter.Type.THERMO -> "thermoPrinters"
        }
    }
}
