package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.dao.FivePostInventoryDao
import ru.x5.mrm.database.entities.FivePostInventoryUnscannedParcelEntity
import ru.x5.mrm.database.entities.wrapper.FivePostInventoryWrapper
import ru.x5.mrm.fivepost.data.api.FivePostApi
import ru.x5.mrm.fivepost.data.api.request.StartNewInventoryRequest
import ru.x5.mrm.fivepost.data.api.response.InventoryFullDetailsResponse
import ru.x5.mrm.fivepost.data.api.response.UnscannedInventoryParcelResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostInventoryEntityMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostInventoryEntityWrapperMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostPrinterMapper
import ru.x5.mrm.fivepost.data.mapper.FivePostUnscannedInventoryParcelEntityMapper
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.data.model.FivePostProperties
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.gk.model.fivepost.FivePostPrintRequest

class FivePostRepository(
    private val fivePostApi: FivePostApi,
    private val gkApi: GkKtorApi,
    private val gkAuthApi: GkKtorAuthApi,
    private val fivePostInventoryDao: FivePostInventoryDao
) {
    /**
     * The result may be empty when no printers map or every type is disabled.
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

    suspend fun printActOfAcceptanceTransfer(
        printer: FivePostPrinter,
        bag: ReturnToDistributionBag,
        copies: Int
    ) {
        val request = FivePostPrintRequest(
            printer = printer.name,
            warehouse = bag.warehouseName,
            storeNumber = storeNumber,
            sealNumber = bag.seal!!.tagValue,
            carNumber = bag.carNumber!!,
            copies = copies,
            parcels = bag.parcels.map { parcel ->
                FivePostPrintRequest.Parcel(
                    clientOrder = parcel.clientOrderId,
                    uvol = parcel.omniBarcode,
                    barcode = parcel.barcode
                )
            }
        )
        gkAuthApi.print(request)
    }

    /**
     * The database side reads the single active inventory whatever inventoryId is; the id only
     * selects which inventory the network call fetches.
     */
    fun getActiveInventoryWithParcels(inventoryId: String) =
        object : NetworkBoundResource<InventoryFullDetailsResponse, FivePostInventoryWrapper>() {
            override fun loadFromDb(): Flow<FivePostInventoryWrapper?> =
                fivePostInventoryDao.loadActiveInventoryWithParcels()

            override suspend fun createNetworkCall(): InventoryFullDetailsResponse =
                fivePostApi.getInventoryDetails(inventoryId)

            // No details returned: the stored inventory data is cleared
            override suspend fun saveNetworkCallResult(result: InventoryFullDetailsResponse?) {
                result?.let {
                    fivePostInventoryDao.insert(
                        FivePostInventoryEntityWrapperMapper(result)
                    )
                } ?: let {
                    fivePostInventoryDao.nukeTableCascaded()
                }
            }
        }

    fun getInventoryUnscannedParcels(inventoryId: String) =
        object :
            NetworkBoundResource<List<UnscannedInventoryParcelResponse>, List<FivePostInventoryUnscannedParcelEntity>>() {
            override fun loadFromDb() = fivePostInventoryDao.loadUnscannedParcels()

            override suspend fun createNetworkCall(): List<UnscannedInventoryParcelResponse> =
                fivePostApi.getUnscannedInventoryParcels(inventoryId)

            override suspend fun saveNetworkCallResult(result: List<UnscannedInventoryParcelResponse>) {
                fivePostInventoryDao.replaceAllUnscannedParcelEntities(
                    result.mapIndexed { index, response ->
                        FivePostUnscannedInventoryParcelEntityMapper(index, response)
                    }
                )
            }
        }

    suspend fun startLocalInventory() {
        val request = StartNewInventoryRequest(
            storeNumber,
            null,
            StartNewInventoryRequest.Type.LOCAL
        )
        // If the start request fails, nothing is written locally.
        val inventory = fivePostApi.startInventory(request)
        val inventoryEntity = FivePostInventoryEntityMapper(inventory)
        fivePostInventoryDao.insert(inventoryEntity)
    }
}
