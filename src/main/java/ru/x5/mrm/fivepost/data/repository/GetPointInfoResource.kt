/*
 * Caches the pickup point info for the current store. The network step requests it by store
 * number, the save step maps a non-null response to an entity and inserts it, and the local read
 * loads it through the point-info DAO.
 */
package ru.x5.mrm.fivepost.data.repository

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostPointInfoEntity
import ru.x5.mrm.fivepost.data.api.response.PointInfoResponse
import ru.x5.mrm.fivepost.data.mapper.FivePostPointInfoMapper

internal class GetPointInfoResource(
    private val repository: FivePostRepository,
) : NetworkBoundResource<PointInfoResponse, FivePostPointInfoEntity>() {

    override fun loadFromDb() = repository.fivePostPointInfoDao.loadPointInfo()

    override suspend fun createNetworkCall() = repository.fivePostApi.getPointInfo(storeId = repository.getStoreNumber())

    override suspend fun saveNetworkCallResult(item: PointInfoResponse?) {
        // A null response leaves the stored entity as it was.
        if (item == null) return
        val fivePostPointInfoEntity = FivePostPointInfoMapper(item)
        repository.fivePostPointInfoDao.insert(fivePostPointInfoEntity)
    }
}
