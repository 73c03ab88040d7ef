/*
 * Keeps locally stored roll cages for a pallet in step with the pallet-sort server and resolves
 * scanned barcodes to roll cage items. Fetch, bind and unbind each call the server on the IO
 * dispatcher, map the returned pallet, then write the pallet row and its roll cages through the
 * DAOs. Callers read the stored roll cages through a flow. Product lookup only matches a roll cage
 * already stored locally.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.rollcage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.x5.mrm.database.dao.RollCageDao
import ru.x5.mrm.database.dao.RollCageItemDao
import ru.x5.mrm.database.dao.RollCagePalletDao
import ru.x5.mrm.database.entities.RollCageItemEntity
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.rollcages.palletSort.data.api.PalletSortApi
import ru.x5.mrm.rollcages.palletSort.data.api.request.BoundingRollCageRequest
import ru.x5.mrm.rollcages.palletSort.data.repository.pallet.mapper.PalletWithRollCagesResponseToWrapperMapper
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.mapper.PalletItemResponseToRollCageItemMapper
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.mapper.RollCageEntityToRollCageMapper
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.model.DataRollCage

class RollCageRepositoryImpl(
    private val api: PalletSortApi,
    private val gkApi: GkApi,
    private val dao: RollCageDao,
    private val palletDao: RollCagePalletDao,
    private val itemDao: RollCageItemDao
) : RollCageRepository {

    /**
     * Each list the DAO flow emits for this pallet id is mapped element by element to the data
     * model.
     */
    override fun getRollCagesFlow(palletId: String): Flow<List<DataRollCage>> {
        return dao.getAllFlow(palletId).map { list -> list.map { RollCageEntityToRollCageMapper.invoke(it) } }
    }

    /**
     * The pallet row is written before its roll cages, and the cages are stored under the id from
     * the response rather than the number passed in.
     */
    override suspend fun fetchRollCages(palletNumber: String) {
        withContext(Dispatchers.IO) {
            val responseBody = api.fetchPallet(palletNumber)
            val palletWithRollCages = PalletWithRollCagesResponseToWrapperMapper.invoke(responseBody)
            palletDao.insertOrUpdate(palletWithRollCages.entity)
            dao.refresh(responseBody.id, palletWithRollCages.rollCages)
        }
    }

    /**
     * Unbinding is always sent as manual, unlike binding where the caller chooses, and the updated
     * pallet is stored the same way as a fetch.
     */
    override suspend fun unbindRollCage(palletNumber: String, rollCageNumber: String) {
        withContext(Dispatchers.IO) {
            val responseBody = api.unbindRollCage(
                palletNumber = palletNumber,
                rollCageNumber = rollCageNumber,
                request = BoundingRollCageRequest(isManual = true)
            )
            val palletWithRollCages = PalletWithRollCagesResponseToWrapperMapper.invoke(responseBody)
            palletDao.insertOrUpdate(palletWithRollCages.entity)
            dao.refresh(responseBody.id, palletWithRollCages.rollCages)
        }
    }

    override suspend fun bindRollCage(palletNumber: String, rollCageNumber: String, isManual: Boolean) {
        withContext(Dispatchers.IO) {
            val responseBody = api.bindRollCage(
                palletNumber = palletNumber,
                rollCageNumber = rollCageNumber,
                request = BoundingRollCageRequest(isManual = isManual)
            )
            val palletWithRollCages = PalletWithRollCagesResponseToWrapperMapper.invoke(responseBody)
            palletDao.insertOrUpdate(palletWithRollCages.entity)
            dao.refresh(responseBody.id, palletWithRollCages.rollCages)
        }
    }

    /**
     * Returns null if the barcode is unknown to the price check, the server gives no roll cage
     * number, or that cage is not stored locally or has no id.
     */
    override suspend fun fetchProduct(palletNumber: String, barcode: String): RollCageItemEntity? {
        return withContext(Dispatchers.IO) {
            val priceCheckResponseEntity = gkApi.getPriceCheckSuspend(listOf(barcode))
                .firstOrNull { it.verificationStatus != VerificationStatus.NOT_FOUND }
            val plu = priceCheckResponseEntity?.article ?: return@withContext null
            val responseBody = api.fetchItem(palletNumber, plu)
            val rollCageNumber = responseBody.rollCageNumber ?: return@withContext null
            val rollCage = dao.findByNumber(rollCageNumber) ?: return@withContext null
            val rollCageId = rollCage.id ?: return@withContext null
            val item = PalletItemResponseToRollCageItemMapper.invoke(responseBody, rollCageId, priceCheckResponseEntity)
            // The item is stored only after every lookup has succeeded, and the same object is
            // returned.
            itemDao.insert(item)
            return@withContext item
        }
    }
}
