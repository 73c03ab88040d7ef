package ru.x5.mrm.fivepost.data.repository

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
import ru.x5.mrm.database.entities.FivePostPointInfoEntity
import ru.x5.mrm.database.entities.FivePostReturnToDistributionParcelEntity
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.data.api.FivePostApi
import ru.x5.mrm.fivepost.data.api.request.AcceptBagRequest
import ru.x5.mrm.fivepost.data.api.response.AcceptBagResponse
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse
import ru.x5.mrm.fivepost.data.api.response.BarcodeInfoResponse
import ru.x5.mrm.fivepost.data.api.response.CheckBagLostResponse
import ru.x5.mrm.fivepost.data.api.response.InventoryResponse
import ru.x5.mrm.fivepost.data.api.response.PointInfoResponse
import ru.x5.mrm.fivepost.data.api.response.ReportObtainResponse
import ru.x5.mrm.fivepost.data.api.response.ReturnToDistributionParcelResponse
import ru.x5.mrm.fivepost.data.api.response.StoreSummaryResponse
import ru.x5.mrm.fivepost.data.api.response.WaitingReceiptBagsResponse
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi

/**
 * Entry point for 5Post data. Each resource pairs an API response type with the locally stored
 * entity type it is saved as, and reaches the APIs and DAOs through this repository.
 */
class FivePostRepository(
    private val fivePostApi: FivePostApi,
    private val gkApi: GkKtorApi,
    private val gkAuthApi: GkKtorAuthApi,
    private val profileDao: ProfileDao,
    private val fivePostPointInfoDao: FivePostPointInfoDao,
    private val fivePostStoreSummaryDao: FivePostStoreSummaryDao,
    private val fivePostBagsWaitingReceiptDao: FivePostBagsWaitingReceiptDao,
    private val fivePostBagToObtainDao: FivePostBagToObtainDao,
    private val fivePostCargoToObtainDao: FivePostCargoToObtainDao,
    private val fivePostReturnToDistributionParcelsDao: FivePostReturnToDistributionParcelsDao,
    private val fivePostReturnToDistributionBagsDao: FivePostReturnToDistributionBagsDao,
    private val fivePostInventoryDao: FivePostInventoryDao
) {

    companion object {
        private const val FIVE_POST_UPDATE_DATA_DELAY_MILLIS = 500L
        private const val PAGE_SIZE = 999
    }

    /**
     * Null until the first successful fetch. If getStoreData() throws, nothing is cached, withLock
     * still releases the mutex, and the next call tries again.
     */
    private var storeNumber: String? = null
    private val storeNumberMutex = Mutex()

    /**
     * Each resource gets this repository while it is still being built. Properties declared
     * further down are not yet assigned, so a resource constructor must not read them.
     */
    val pointInfo: NetworkBoundResource<PointInfoResponse, FivePostPointInfoEntity> = PointInfoResource(this)
    val storeSummary: NetworkBoundResource<StoreSummaryResponse, FivePostStoreSummaryEntity> = StoreSummaryResource(this)
    val bagsWaitingReceipt: NetworkBoundResource<WaitingReceiptBagsResponse, List<FivePostBagWaitingReceiptEntity>> = BagsWaitingReceiptResource(this)
    val bagsToObtain: NetworkBoundResource<ReportObtainResponse, List<FivePostBagToObtainWrapper>> = BagsToObtainResource(this)
    val cargoesToObtain: NetworkBoundResource<List<BarcodeInfoResponse>, List<FivePostCargoToObtainEntity>> = CargoesToObtainResource(this)
    val returnToDistributionParcels: NetworkBoundResource<List<ReturnToDistributionParcelResponse>, List<FivePostReturnToDistributionParcelEntity>> = ReturnToDistributionParcelsResource(this)
    val returnToDistributionPrepareBags: NetworkBoundResource<ActualBagsResponse, List<FivePostReturnToDistributionBagWrapper>> = ReturnToDistributionPrepareBagsResource(this)
    val returnToDistributionReturnBags: NetworkBoundResource<ActualBagsResponse, List<FivePostReturnToDistributionBagWrapper>> = ReturnToDistributionReturnBagsResource(this)
    val returnToDistributionCurrentOpenedBag: NetworkBoundResource<ActualBagsResponse, FivePostReturnToDistributionBagWrapper> = ReturnToDistributionCurrentOpenedBagResource(this)
    val activeInventory: NetworkBoundResource<InventoryResponse, FivePostInventoryEntity> = ActiveInventoryResource(this)

    // The store number is fetched once and cached; the mutex keeps concurrent callers from fetching it twice.
    suspend fun getStoreNumber(): String =
        storeNumberMutex.withLock { storeNumber ?: gkApi.getStoreData().id.also { storeNumber = it } }

    /**
     * The store number is resolved before the request is built. The first call therefore makes an
     * extra GK request, and a failure there is thrown before the bag request is sent.
     */
    suspend fun acceptBag(barcode: String): AcceptBagResponse =
        fivePostApi.acceptBag(
            AcceptBagRequest(storeNumber, barcode)
        )

    /**
     * Sends only the barcode, with no store number, so no GK lookup happens here.
     */
    suspend fun bagLostCheck(barcode: String): CheckBagLostResponse =
        fivePostApi.checkBagLost(barcode)

    /**
     * Only the response's message is returned; any other fields are dropped.
     */
    suspend fun bagLost(barcode: String): String =
        fivePostApi.bagLost(barcode).message
}
