/*
 * Keeps the local copy of an incoming's act positions in step with the server and exposes it as a
 * stream. load fetches the positions, then their photos, maps both into entities and writes them
 * to the database. subscribeOnIncomingWithPositions reads from the database, so observers see the
 * new data only after load has written it.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.ActPositionDao
import ru.x5.mrm.database.dao.IncomingDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.ActPositionEntity
import ru.x5.mrm.database.entities.wrapper.IncomingWithPositions
import ru.x5.mrm.photo.data.repository.GetPhotosItemData
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class ActPositionListRepository(
    private val photoItemRepository: PhotoItemRepository,
    private val api: ActPositionListApi,
    private val incomingDao: IncomingDao,
    private val dbTransaction: DbTransaction,
    private val actPositionDao: ActPositionDao,
) {
    /**
     * The steps run in sequence on the IO dispatcher. If the network call or the photo call
     * throws, the exception leaves load before the database is touched.
     */
    suspend fun load(incomingId: Long) {
        withContext(Dispatchers.IO) {
            val positionListResponse: List<ActPositionResponse> = api.getPositionList(incomingId)
            // Articles are passed in response order, and duplicates are not removed.
            val photoItems: List<GetPhotosItemData> = photoItemRepository.load(
                pluList = positionListResponse.map { actPositionResponse ->
                    actPositionResponse.article
                }
            )
            val positionListEntity: List<ActPositionEntity> = ActPositionListEntityMapper(
                incomingId = incomingId,
                actPositionsResponse = positionListResponse,
                photosItemDataList = photoItems,
            )
            // Both DAO calls run inside one withTransaction block: first nukeTable for this
            // incomingId, then the insert of the newly mapped list.
            dbTransaction.withTransaction {
                actPositionDao.nukeTable(incomingId)
                actPositionDao.insertPositions(positionListEntity)
            }
        }
    }

    fun subscribeOnIncomingWithPositions(incomingId: Long): Flow<IncomingWithPositions> {
        // filterNotNull drops null emissions from the DAO, so collectors never receive null and
        // simply wait while the DAO emits null.
        return incomingDao.subscribeOnIncomingWithPositions(incomingId).filterNotNull()
    }
}
