/*
 * Provides price tag layouts from three sources: all layouts from the network, layouts for given
 * PLUs from the network, and a stream of the local layout table.
 */
package ru.x5.mrm.printPriceTag.data

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.dao.LayoutDao
import ru.x5.mrm.database.entities.LayoutEntity
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.loadPriceTagItemsLayouts
import ru.x5.mrm.gk.model.layout.PriceLayoutResponse

class LayoutListRepository(
    private val gkApi: GkApi,
    private val layoutDao: LayoutDao
) {

    suspend fun loadLayoutsSuspend() = gkApi.getPriceTagLayoutsSuspend()

    /**
     * An empty PLU list returns an empty list without a network call.
     */
    suspend fun getPriceLayouts(pluList: List<String>): List<PriceLayoutResponse> = if (pluList.isNotEmpty()) {
        gkApi.loadPriceTagItemsLayouts(pluList)
    } else {
        emptyList()
    }

    fun subscribeOnLayouts(): Flow<List<LayoutEntity>> = layoutDao.subscribeOnLayoutList()
}
