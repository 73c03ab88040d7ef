/*
 * Mirrors the store's bags waiting for receipt. createNetworkCall requests them by store number
 * with the fixed value 999, saveNetworkCallResult maps the response content into entities and
 * replaces the stored set, and loadFromDb streams what is stored.
 */
package ru.x5.mrm.fivepost.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostBagWaitingReceiptEntity
import ru.x5.mrm.fivepost.data.api.response.WaitingReceiptBagsResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostWaitingReceiptBagEntityMapper

class FivePostBagsWaitingReceiptResource(
    private val repository: FivePostRepository
) : NetworkBoundResource<WaitingReceiptBagsResponse, List<FivePostBagWaitingReceiptEntity>>() {

    override fun loadFromDb(): Flow<List<FivePostBagWaitingReceiptEntity>?> =
        repository.fivePostBagsWaitingReceiptDao.loadBagsWaitingForReceipt()

    override suspend fun createNetworkCall(): WaitingReceiptBagsResponse =
        repository.fivePostApi.getBagsWaitingForReceipt(repository.getStoreNumber(), 999)

    /**
     * A null result leaves the cached rows as they are. For a non-null result every bag gets its
     * index in content, starting at 0, before replaceAll.
     */
    override suspend fun saveNetworkCallResult(result: WaitingReceiptBagsResponse?) {
        if (result == null) return
        repository.fivePostBagsWaitingReceiptDao.replaceAll(result.content.mapIndexed { index, bagResponse ->
            FivePostWaitingReceiptBagEntityMapper(index, bagResponse)
        })
    }
}
