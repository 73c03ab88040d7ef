/*
 * Stores a pallet's positions in the local database and looks up single products by barcode.
 * getPalletPositionsFlow reads a pallet with its positions from the DAO as a Flow. fetchPositions
 * downloads the positions from the authorised API, fetches photos for all of their PLUs in one
 * batch, maps each position to an entity and inserts the list through the DAO. fetchProductFromGk
 * asks the price-check API about one barcode.
 */
package ru.x5.mrm.acceptance.positions.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.acceptance.positions.data.mapper.ArrivalPalletPositionResponseToArrivalPalletPositionEntityMapper
import ru.x5.mrm.database.dao.ArrivalDao
import ru.x5.mrm.database.entities.wrapper.ArrivalPalletWithPositionsWrapper
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class PalletPositionRepository(
    private val gkApi: GkApi,
    private val gkAuthApi: GkAuthApi,
    private val photoItemRepository: PhotoItemRepository,
    private val dao: ArrivalDao,
) {

    /**
     * filterNotNull drops null emissions from the DAO, so collectors receive nothing while the
     * pallet has no row instead of getting null.
     */
    fun getPalletPositionsFlow(palletId: Long): Flow<ArrivalPalletWithPositionsWrapper> =
        dao.getPalletWithPositionsFlow(palletId)
            .filterNotNull()

    suspend fun fetchPositions(arrivalId: Long, palletId: Long): Unit =
        withContext(Dispatchers.IO) {
            val positionsRequest = gkAuthApi.getArrivalPalletPositions(arrivalId, palletId)
            val positions = positionsRequest.map { it.plu }
            val photoItemDataList = photoItemRepository.load(positions)
            dao.insertPalletPositions(positionsRequest.map { positionResponse ->
                val photoItemData = photoItemDataList.firstOrNull { it.plu == positionResponse.plu }
                ArrivalPalletPositionResponseToArrivalPalletPositionEntityMapper(palletId, photoItemData, positionResponse)
            })
        }

    suspend fun fetchProductFromGk(barcode: String): PriceCheckResponse? {
        // Only one barcode is sent; null comes back when the result list is empty or every entry
        // is NOT_FOUND.
        return gkApi.getPriceCheckSuspend(listOf(barcode))
            .firstOrNull { it.verificationStatus != VerificationStatus.NOT_FOUND }
    }
}
