/*
 * Keeps the store's bags to obtain in the database. They are fetched from the report-obtain
 * endpoint and the whole stored set is replaced on each non-null save, while loadFromDb streams
 * the stored wrappers.
 */
package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.mrm.fivepost.data.api.response.ReportObtainResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostBagToObtainEntityWrapperMapper

class FivePostBagsToObtainResource(
    private val repository: FivePostRepository
) : NetworkBoundResource<ReportObtainResponse, List<FivePostBagToObtainWrapper>>() {

    override fun loadFromDb(): Flow<List<FivePostBagToObtainWrapper>?> =
        repository.fivePostBagToObtainDao.loadBagsToObtain()

    override suspend fun createNetworkCall(): ReportObtainResponse =
        repository.fivePostApi.getReportObtain(repository.getStoreNumber(), 999)

    /**
     * A null result returns early, so the bags already stored stay untouched. Otherwise each
     * content item is mapped with its zero-based position (the third item gets 2), and replaceAll
     * swaps in the whole list.
     */
    override suspend fun saveNetworkCallResult(result: ReportObtainResponse?) {
        if (result == null) return
        val entities = result.content.mapIndexed { index, dto ->
            FivePostBagToObtainEntityWrapperMapper(index, dto)
        }
        repository.fivePostBagToObtainDao.replaceAll(entities)
    }

}
