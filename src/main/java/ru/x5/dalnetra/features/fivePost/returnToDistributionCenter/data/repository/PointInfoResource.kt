/*
 * Fetches the point info for the current store and stores it through the point-info DAO. The
 * stored entity is exposed from the database as a flow, and these steps are supplied to the
 * UnaMigrationNetworkBoundResource base.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.FivePostPointInfoEntity
import ru.x5.dalnetra.features.fivePost.common.UnaMigrationNetworkBoundResource
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.mapper.PointInfoResponseToEntityMapper

internal class PointInfoResource(private val repository: ReturnToDistributionCenterRepositoryImpl) :
    UnaMigrationNetworkBoundResource<PointInfoResponse, FivePostPointInfoEntity>() {
    /**
     * The flow's type is nullable, so it can emit null.
     */
    override fun loadFromDb(): Flow<FivePostPointInfoEntity?> =
        repository.pointInfoDao.loadPointInfo()

    override suspend fun createNetworkCall(): PointInfoResponse =
        repository.api.getPointInfo(repository.storeId())

    /**
     * The single response is mapped to one entity and inserted. Unlike the bag and parcel
     * resources, no list is replaced here.
     */
    override suspend fun saveNetworkCallResult(result: PointInfoResponse) =
        repository.pointInfoDao.insert(PointInfoResponseToEntityMapper(result))
}
