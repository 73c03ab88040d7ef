/*
 * Keeps product data for pallet-sort roll cages by combining pallet-sort API items with GK price
 * checks in a local item table. The fetch and update methods call the remote APIs first. They then
 * turn each response into a stored row with the roll cage item mapper and write it through the
 * DAO. The single-item fetches read the row back, so callers get what the table holds after the
 * write. getRollCageWithProducts reads one roll cage and its rows from the DAO as a flow.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.product

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.x5.mrm.database.dao.RollCageItemDao
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.rollcages.palletSort.data.api.PalletSortApi
import ru.x5.mrm.rollcages.palletSort.data.api.request.UpdateStatusRequest
import ru.x5.mrm.rollcages.palletSort.data.repository.product.mapper.PriceCheckResponseToProductMapper
import ru.x5.mrm.rollcages.palletSort.data.repository.product.mapper.RollCageItemEntityToProductDetailsMapper
import ru.x5.mrm.rollcages.palletSort.data.repository.product.mapper.RollCageWithItemsWrapperToRollCageWithProductsMapper
import ru.x5.mrm.rollcages.palletSort.data.repository.product.model.DataProduct
import ru.x5.mrm.rollcages.palletSort.data.repository.product.model.DataProductDetails
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.mapper.PalletItemResponseToRollCageItemMapper
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.model.DataRollCageWithProducts

class ProductRepositoryImpl(
    private val api: PalletSortApi,
    private val gkApi: GkApi,
    private val dao: RollCageItemDao
) : ProductRepository {
    override fun getRollCageWithProducts(rollCageId: String): Flow<DataRollCageWithProducts> {
        // filterNotNull drops emissions where the DAO finds no roll cage for the id, so collectors
        // see nothing instead of null until one exists.
        return dao.getWithRollCageFlow(rollCageId).filterNotNull().map(
            RollCageWithItemsWrapperToRollCageWithProductsMapper
        )
    }

    /**
     * Returns false, without touching the DAO, when the API lists no items for this pallet and
     * roll cage number. Otherwise it passes every mapped item to dao.update for rollCageId and
     * returns true.
     */
    override suspend fun fetchProducts(
        palletNumber: String,
        rollCageId: String,
        rollCageNumber: String,
    ): Boolean {
        val itemsResponse = api.fetchRollCageItems(palletNumber, rollCageNumber)
        if (itemsResponse.isEmpty()) {
            return false
        }
        // A single price check call covers all PLUs. Each item then takes the first result whose
        // article equals its plu, or null when no result matches.
        val priceCheckResponse = gkApi.getPriceCheckSuspend(itemsResponse.map { it.plu })
        dao.update(
            rollCageId = rollCageId,
            items = itemsResponse.map {
                PalletItemResponseToRollCageItemMapper(
                    response = it,
                    rollCageId = rollCageId,
                    priceChecksResponse = priceCheckResponse.firstOrNull { priceCheck ->
                        priceCheck.article == it.plu
                    }
                )
            }
        )
        return true
    }

    /**
     * Resolves the barcode to a PLU through the GK price check. Null is returned when GK gives no
     * result, the result has no article, the pallet item has no roll cage number, or no roll cage
     * with that number is stored locally.
     */
    override suspend fun fetchProduct(
        palletNumber: String,
        barcode: String
    ): DataProductDetails? = withContext(Dispatchers.IO) {
        val priceCheckResponse =
            with(gkApi.getPriceCheckSuspend(listOf(barcode))) {
                firstOrNull()
            } ?: return@withContext null
        val plu = priceCheckResponse.article ?: return@withContext null
        val response = api.fetchItem(palletNumber, plu)
        val rollCageNumber = response.rollCageNumber ?: return@withContext null
        val rollCageId = dao.getByNumber(rollCageNumber)?.id ?: return@withContext null
        val item = PalletItemResponseToRollCageItemMapper(
            response = response,
            rollCageId = rollCageId,
            priceChecksResponse = priceCheckResponse
        )
        dao.insertOrUpdate(item)
        // The item key is rollCageId joined directly with plu, for example "rc1" and "123" give
        // "rc1123", so rows must be stored under that combined id for this lookup to find them.
        dao.findItem(rollCageId + plu).let(RollCageItemEntityToProductDetailsMapper)
    }

    /**
     * Starts from a known PLU, so the pallet item lookup runs before the price check. An empty
     * price check result does not stop it; the item is then stored with a null price check.
     */
    override suspend fun fetchProductDetails(
        palletNumber: String,
        plu: String
    ): DataProductDetails? = withContext(Dispatchers.IO) {
        val response = api.fetchItem(palletNumber, plu)
        val rollCageNumber = response.rollCageNumber ?: return@withContext null
        val rollCageId = dao.getByNumber(rollCageNumber)?.id ?: return@withContext null
        val priceCheckResponse = gkApi.getPriceCheckSuspend(listOf(plu)).firstOrNull()
        val item = PalletItemResponseToRollCageItemMapper(
            response = response,
            rollCageId = rollCageId,
            priceChecksResponse = priceCheckResponse
        )
        dao.insertOrUpdate(item)
        dao.findItem(rollCageId + plu).let(RollCageItemEntityToProductDetailsMapper)
    }

    /**
     * Sends the new status to the API and stores the item it returns under the given rollCageId,
     * with no price check data passed to the mapper.
     */
    override suspend fun updateStatus(
        palletNumber: String,
        rollCageId: String,
        plu: String,
        status: String
    ): Unit = withContext(Dispatchers.IO) {
        val response =
            api.updateItemStatus(palletNumber, plu, UpdateStatusRequest(status = status))
        dao.insertOrUpdate(
            PalletItemResponseToRollCageItemMapper(
                response,
                rollCageId,
                null
            )
        )
    }

    /**
     * Runs on the caller's dispatcher rather than IO. It skips results marked NOT_FOUND, and a
     * match without an article yields null instead of a product.
     */
    override suspend fun fetchProductFromGk(barcode: String): DataProduct? {
        val priceCheckResponse = with(gkApi.getPriceCheckSuspend(listOf(barcode))) {
            firstOrNull { it.verificationStatus != VerificationStatus.NOT_FOUND }
        } ?: return null
        return priceCheckResponse.article
            ?.run { PriceCheckResponseToProductMapper(priceCheckResponse) }
    }
}
