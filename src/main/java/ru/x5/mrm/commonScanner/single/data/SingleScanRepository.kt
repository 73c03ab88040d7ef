/*
 * Runs the scanner's remote calls (price check, item lookup, movement history, item add/update,
 * stack saves, the local inventory basket) and its local database work (price tag insert, settings
 * read) as suspend functions. Each method moves its single delegated call onto Dispatchers.IO, so
 * callers may start it from the main thread. The class keeps no state of its own beyond the
 * injected clients and DAOs, and needs no particular call order. Results and exceptions from the
 * underlying call pass through unchanged.
 */
package ru.x5.mrm.commonScanner.single.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.commonScanner.data.api.ItemRequest
import ru.x5.mrm.commonScanner.single.data.api.ItemStackRequest
import ru.x5.mrm.commonScanner.single.data.api.SingleScanApi
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.dao.PriceTagDao
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.entities.PriceTagEntity
import ru.x5.mrm.database.entities.SettingsEntity
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.gk.model.item.ItemResponse
import ru.x5.mrm.gk.model.movement.ItemMovementsResponse
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.inventory.adaptation.data.api.AddItemRequest
import ru.x5.mrm.inventory.adaptation.data.api.InventoryLocalApi
import ru.x5.mrm.commonScanner.data.api.ItemResponse as ScanItemResponse
import ru.x5.mrm.inventory.adaptation.data.api.ItemResponse as InventoryItemResponse

class SingleScanRepository(
    private val api: SingleScanApi,
    private val gkApi: GkKtorApi,
    private val gkKtorAuthApi: GkKtorAuthApi,
    private val inventoryLocalApi: InventoryLocalApi,
    private val priceTagDao: PriceTagDao,
    private val settingsDao: SettingsDao
) {
    /**
     * The single barcode is wrapped in a one-element list because the price check API takes a
     * list; the returned list is handed back as is, even if empty.
     */
    suspend fun getPriceCheck(scannedBarCode: String): List<PriceCheckResponse> {
        return withContext(Dispatchers.IO) {
            gkApi.getPriceCheck(listOf(scannedBarCode))
        }
    }

    suspend fun getItem(scannedBarCode: String, expand: List<String>): ItemResponse? {
        return withContext(Dispatchers.IO) {
            gkKtorAuthApi.getItem(scannedBarCode, expand)
        }
    }

    /**
     * Asks for at most MOVEMENTS_LIMIT (30) movement records for the given PLU; the nullable
     * result is returned unchanged.
     */
    suspend fun fetchMovements(plu: String): List<ItemMovementsResponse>? =
        withContext(Dispatchers.IO) {
            gkKtorAuthApi.getMovements(plu, MOVEMENTS_LIMIT)
        }

    suspend fun addOrUpdateItem(itemRequest: ItemRequest): ScanItemResponse {
        return withContext(Dispatchers.IO) {
            api.addOrUpdateItem(itemRequest)
        }
    }

    /**
     * Sends the whole stack list for one product in a single call to the API's updateItemStacks.
     */
    suspend fun saveItemStacks(productId: String, stackRequests: List<ItemStackRequest>): ScanItemResponse {
        return withContext(Dispatchers.IO) {
            api.updateItemStacks(productId, stackRequests)
        }
    }

    suspend fun addInvalidPriceTag(priceTagEntity: PriceTagEntity) {
        withContext(Dispatchers.IO) {
            priceTagDao.insertSuspend(priceTagEntity)
        }
    }

    /**
     * Looks up only the settings row keyed by the id of LOCAL_INVENTORY_PERCENT_DEVIATION; the
     * nullable result is passed on unchanged.
     */
    suspend fun getLocalInventorySettings(): SettingsEntity? {
        return withContext(Dispatchers.IO) {
            settingsDao.getSettingById(SettingsType.LOCAL_INVENTORY_PERCENT_DEVIATION.id)
        }
    }

    // Добавление товара в локальную инвентаризацию
    suspend fun addToLocalInventory(itemsRequest: List<AddItemRequest>): List<InventoryItemResponse> =
        withContext(Dispatchers.IO) {
            inventoryLocalApi.addItemsInBasketSuspend(itemsRequest)
        }

    companion object {
        private const val MOVEMENTS_LIMIT = 30
    }
}
