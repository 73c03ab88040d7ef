/*
 * Supplies product-detail data from the local quality-hour and settings tables and from the GK
 * API. getProduct streams a product with its stacks. The suspend functions move their database or
 * network call onto Dispatchers.IO, so callers may invoke them from the main thread.
 */
package ru.x5.mrm.qualityHour.productDetail.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.dao.QualityHourDao
import ru.x5.mrm.database.dao.SettingsDao
import ru.x5.mrm.database.entities.wrapper.QualityHourItemWithItemStack
import ru.x5.mrm.gk.GkApi

class ProductDetailRepository(
    private val gkApi: GkApi,
    private val qualityHourDao: QualityHourDao,
    private val settingsDao: SettingsDao,
) {

    companion object {
        /**
         * Number of movements requested on each fetchMovements call.
         */
        private const val MOVEMENTS_LIMIT = 30
    }

    /**
     * Null emissions from the DAO flow are dropped, so collectors receive only non-null items and
     * get nothing until one exists.
     */
    fun getProduct(productId: String): Flow<QualityHourItemWithItemStack> =
        qualityHourDao.getItemWithStacksByIdFlow(productId).filterNotNull()

    suspend fun fetchMovements(plu: String) = withContext(Dispatchers.IO) {
        gkApi.getMovements(plu, MOVEMENTS_LIMIT)
    }

    /**
     * Reads the local inventory percent deviation setting by its type id.
     */
    suspend fun getLocalInventorySettings() = withContext(Dispatchers.IO) {
        settingsDao.getSettingById(SettingsType.LOCAL_INVENTORY_PERCENT_DEVIATION.id)
    }

    /**
     * One-shot read of the same product data, unlike the continuous getProduct flow.
     */
    suspend fun getProductById(productId: String) = withContext(Dispatchers.IO) {
        qualityHourDao.findItemWithStacksById(productId)
    }
}
