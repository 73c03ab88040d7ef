/*
 * Handles the fivePost flow of returning parcels and bags to a distribution center: observing and
 * refreshing local state, and sending bag, parcel, incident and printing commands to the API. Each
 * observe method wraps a resource object in a flow, and the matching update method calls update on
 * that same resource, so refreshes reach existing observers. Command methods call the API
 * directly, add the store number where a request needs it, and map responses to domain models. The
 * resource objects get this repository as their constructor argument.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.dao.FivePostPointInfoDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostReturnToDistributionBagsDao
import ru.x5.dalnetra.aura.common.database.dao.FivePostReturnToDistributionParcelsDao
import ru.x5.dalnetra.aura.common.network.fivePost.store.FivePostStoreNumberProvider
import ru.x5.dalnetra.aura.common.features.employees.domain.repository.EmployeesRepository
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.domain.repository.FivePostPropertiesRepository
import ru.x5.dalnetra.features.fivePost.common.fivePostHttpUserMessage
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.ReturnToDistributionCenterApi
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.request.CreateIncidentRequest
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.request.DeliveryInfoRequest
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.request.PrintActOfAcceptanceTransferRequest
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.AddParcelToBagResponseMapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.BagOpenCheckResponseMapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.CheckRemoveParcelFromBagResponseMapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.CheckWithdrawBagResponseMapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.FivePostPrinterResponseMapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.RemoveParcelFromBagResponseMapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.WithdrawBagResponseMapper
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.AddParcelToBagInfo
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.BagOpenCheckResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CheckCreateIncidentResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CheckRemoveParcelFromBagResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CheckWithdrawBagResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.CreateIncidentResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.DeliveryInfo
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostIncidentProblemType
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinter
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.FivePostPrinterType
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.RemoveParcelFromBagResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionParcel
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.WithdrawBagResult
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.repository.ReturnToDistributionCenterRepository
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

/**
 * The api, the DAOs and storeId are internal rather than private, so code elsewhere in the module,
 * such as the resource objects given this instance, can reach them.
 */
internal class ReturnToDistributionCenterRepositoryImpl(
    internal val api: ReturnToDistributionCenterApi,
    internal val bagsDao: FivePostReturnToDistributionBagsDao,
    internal val parcelsDao: FivePostReturnToDistributionParcelsDao,
    internal val pointInfoDao: FivePostPointInfoDao,
    private val storeNumberProvider: FivePostStoreNumberProvider,
    private val employeeRepository: EmployeesRepository,
    private val fivePostPropertiesRepository: FivePostPropertiesRepository,
) : ReturnToDistributionCenterRepository {

    /**
     * These four resources are created once per repository, so every observe call and every update
     * call for a given kind work on the same instance. Property initializers run after the
     * constructor parameters are assigned, so passing this here already exposes a fully set api
     * and DAOs.
     */
    private val openedBagResource = OpenedBagResource(this)
    private val parcelsResource = ParcelsResource(this)
    private val returnBagsResource = ReturnBagsResource(this)
    private val pointInfoResource = PointInfoResource(this)

    /**
     * A new ReturnBagResource is built on each call, so observeReturnBag and updateReturnBag for
     * the same bagId never share an object. Any link between them has to come from the data the
     * resource reads and writes.
     */
    private fun createReturnBagResource(bagId: String) = ReturnBagResource(this, bagId)

    /**
     * Each call returns a new flow object, but all of them sit on the one shared
     * openedBagResource.
     */
    override fun observeOpenedBag(): Flow<Resource<ReturnToDistributionBag>> =
        BagResourceMapFlow(openedBagResource)

    override fun observeParcelsToReturn(): Flow<Resource<List<ReturnToDistributionParcel>>> =
        ObserveParcelsToReturnFlow(parcelsResource)

    override fun observeReturnBags(): Flow<Resource<List<ReturnToDistributionBag>>> =
        ReturnBagsMappedFlow(returnBagsResource)

    override fun observeReturnBag(bagId: String): Flow<Resource<ReturnToDistributionBag>> =
        ReturnBagMappedFlow(createReturnBagResource(bagId))

    override fun observePointInfo(): Flow<Resource<PointInfo>> = ObservePointInfoFlow(pointInfoResource)

    /**
     * The method suspends until the resource's update returns.
     */
    override suspend fun updateOpenedBag() {
        openedBagResource.update()
    }

    override suspend fun updateParcelsToReturn() {
        parcelsResource.update()
    }

    override suspend fun updateReturnBags() {
        returnBagsResource.update()
    }

    override suspend fun updateReturnBag(bagId: String) {
        createReturnBagResource(bagId).update()
    }

    override suspend fun updatePointInfo() {
        pointInfoResource.update()
    }

    override suspend fun getDeliveryInfo(barcode: String, isManualEnter: Boolean): DeliveryInfo {
        val storeNumber = storeId()
        // The flag picks the request enum: true gives MANUAL, false gives SCANNER.
        val entryMode = when (isManualEnter) {
            true -> DeliveryInfoRequest.EntryMode.MANUAL
            false -> DeliveryInfoRequest.EntryMode.SCANNER
        }
        val request = DeliveryInfoRequest(barcode, storeNumber, entryMode)
        // Failures from the API call are not caught here and reach the caller unchanged.
        val deliveryInfoResponse = api.getDeliveryInfo(request)
        return DeliveryInfo(
            deliveryInfoResponse.message,
            deliveryInfoResponse.needConfirm
        )
    }

    override suspend fun addParcelToBag(
        parcelBarcode: String,
        isEnteredManually: Boolean,
        isInTheStore: Boolean?,
    ): AddParcelToBagInfo {
        try {
            val storeNumber = storeId()
            // Unlike getDeliveryInfo, this endpoint takes the entry mode as a plain string from
            // the companion constants.
            val entryMode = if (isEnteredManually) ENTRY_MODE_MANUAL else ENTRY_MODE_SCANNER
            return AddParcelToBagResponseMapper(api.addParcelToBag(parcelBarcode, storeNumber, entryMode, isInTheStore))
        } catch (ex: HttpClientException.HttpException) {
            // Only HTTP 409 is translated. For example, a 409 whose body carries a user message
            // becomes AddParcelToBagConflict with that text, or with an empty string if there is
            // none. Other HTTP statuses are rethrown as they are, and exceptions that are not
            // HttpException are not caught here.
            if (ex.payload.httpStatus.code == HTTP_CONFLICT) {
                val errorMessage = ex.fivePostHttpUserMessage().orEmpty()
                throw UnaMigrationFivePostException.AddParcelToBagConflict(errorMessage)
            }
            throw ex
        }
    }

    override suspend fun checkCreateIncident(parcelBarcode: String): CheckCreateIncidentResult {
        val response = api.checkCreateIncident(parcelBarcode)
        return CheckCreateIncidentResult(response.message)
    }

    override suspend fun createIncident(
        partnerBarcode: String,
        problemType: FivePostIncidentProblemType,
    ): CreateIncidentResult {
        val storeNumber = storeId()
        // The third request field is always null, and the problem type is sent as its enum
        // constant name.
        val request = CreateIncidentRequest(partnerBarcode, storeNumber, null, problemType.name)
        val response = api.createIncident(request)
        return CreateIncidentResult(response.message)
    }

    override suspend fun checkOpenBag(bagId: String): BagOpenCheckResult =
        BagOpenCheckResponseMapper(api.checkOpenBag(bagId))

    override suspend fun openBag(bagId: String) {
        api.openBag(bagId)
    }

    override suspend fun closeBag(bagId: String, sealNumber: String) {
        api.closeBag(bagId, sealNumber)
    }

    override suspend fun attachBagToCar(bagId: String, carNumber: String) {
        api.attachBagToCar(bagId, carNumber)
    }

    override suspend fun checkWithdrawBag(bagId: String): CheckWithdrawBagResult =
        CheckWithdrawBagResponseMapper(api.checkWithdrawBag(bagId))

    override suspend fun withdrawBag(bagId: String, carNumber: String?): WithdrawBagResult {
        // Bag withdrawal always asks the server to process the package together with its parcels.
        val processPackageWithParcels = true
        return WithdrawBagResponseMapper(api.withdrawBag(bagId, processPackageWithParcels, carNumber))
    }

    override suspend fun checkRemoveParcelFromBag(
        bagId: String,
        parcelBarcode: String,
    ): CheckRemoveParcelFromBagResult =
        CheckRemoveParcelFromBagResponseMapper(api.checkRemoveParcelFromBag(bagId, parcelBarcode))

    override suspend fun removeParcelFromBag(
        bagId: String,
        parcelBarcode: String,
    ): RemoveParcelFromBagResult {
        // The current user's username is looked up on every call and sent as the removal source.
        val removalSource = employeeRepository.getUserProfile().username
        val response = api.removeParcelFromBag(bagId, parcelBarcode, removalSource)
        return RemoveParcelFromBagResponseMapper(response)
    }

    override suspend fun getPrinters(): List<FivePostPrinter> {
        // The properties are refreshed before they are read, so the filter uses current printer
        // flags. The API list is then narrowed to the types whose flag is on. For example, with
        // only mobile printers enabled, SYSTEM and THERMO entries are dropped.
        fivePostPropertiesRepository.refresh()
        val fivePostPrinterSettingsDto = fivePostPropertiesRepository.printerSettings()
        return api.getPrinters()
            .map(FivePostPrinterResponseMapper)
            .filter {
                // This when covers all three printer types, so a new FivePostPrinterType will not
                // compile until it gets a branch here.
                when (it.type) {
                    FivePostPrinterType.SYSTEM -> fivePostPrinterSettingsDto.isSystemPrintersEnabled
                    FivePostPrinterType.MOBILE -> fivePostPrinterSettingsDto.isMobilePrintersEnabled
                    FivePostPrinterType.THERMO -> fivePostPrinterSettingsDto.isThermoPrintersEnabled
                }
            }
    }

    override suspend fun printActOfAcceptanceTransfer(
        printer: FivePostPrinter,
        bag: ReturnToDistributionBag,
        copies: Int,
    ) {
        // A missing seal or car number throws IllegalArgumentException before any request is built
        // or sent. Only bags that have both can have an act printed.
        val seal = requireNotNull(bag.seal) { "printAct requires bag.seal" }.tagValue
        val carNumber = requireNotNull(bag.carNumber) { "printAct requires bag.carNumber" }
        val request = PrintActOfAcceptanceTransferRequest(
            printer.name,
            bag.warehouseName,
            storeId(),
            seal,
            carNumber,
            copies,
            bag.parcels.map {
                // Parcels keep the bag's order, and each one passes its client order id, omni
                // barcode and barcode.
                PrintActOfAcceptanceTransferRequest.Parcel(
                    it.clientOrderId,
                    it.omniBarcode,
                    it.barcode,
                )
            }
        )
        api.printActOfAcceptanceTransfer(request)
    }

    /**
     * The store number is fetched from the provider on every request and is not cached by this
     * class.
     */
    internal suspend fun storeId(): String = storeNumberProvider.storeNumber()

    companion object {
        // Only the 409 constant is used, by addParcelToBag, to choose the conflict exception.
        private const val HTTP_CONFLICT = 409
        private const val HTTP_NOT_FOUND = 404
        private const val ENTRY_MODE_MANUAL = "MANUAL"
        private const val ENTRY_MODE_SCANNER = "SCANNER"
    }

}
