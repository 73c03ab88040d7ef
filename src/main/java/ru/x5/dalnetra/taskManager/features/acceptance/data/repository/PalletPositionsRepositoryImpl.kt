/*
 * Keeps pallet positions of an arrival in the local database and exposes them as a stream of
 * domain models. fetchPositions downloads a pallet's positions, requests photo data for their
 * PLUs, pairs each position with its photo entry and stores the mapped entities through the DAO,
 * after which getPalletPositionsFlow emits them mapped to the domain model whenever the DAO flow
 * emits. fetchProductFromGk looks up a single barcode through the product API and returns only its
 * article. Network and database calls run on the IO dispatcher.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import ru.x5.dalnetra.aura.common.database.dao.ArrivalDao
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.AcceptanceApi
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.ArrivalPalletPositionResponseToArrivalPalletPositionEntityMapper
import ru.x5.dalnetra.taskManager.features.acceptance.data.mapper.ArrivalsPalletPositionEntityToPalletPositionMapper
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions.GkProduct
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions.PalletWithPositions
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository.PalletPositionsRepository

@Deprecated("")
internal class PalletPositionsRepositoryImpl(
    private val api: AcceptanceApi,
    private val productApi: ProductApi,
    private val arrivalDao: ArrivalDao,
    private val photoItemRepository: ProductsCommonRepository,
): PalletPositionsRepository {

    /**
     * Null emissions from the DAO are skipped, so collectors see nothing until the pallet data is
     * present.
     */
    override fun getPalletPositionsFlow(palletId: Long): Flow<PalletWithPositions> {
        return arrivalDao.getPalletWithPositionsFlow(palletId)
            .filterNotNull()
            .map { data -> ArrivalsPalletPositionEntityToPalletPositionMapper(data) }
    }

    override suspend fun fetchPositions(arrivalId: Long, palletId: Long) {
        withContext(Dispatchers.IO) {
            val arrivalPalletPositionResponses = api.getArrivalPalletPositions(
                arrivalId = arrivalId,
                palletId = palletId
            )

            // A single batched photo request covers every PLU of the pallet, with duplicates
            // passed as they appear.
            val productsDataList = photoItemRepository.fetchPhotos(
                pluList = arrivalPalletPositionResponses.map { item -> item.plu },
            )

            val positions = arrivalPalletPositionResponses
                .map { position ->
                    val photoData = productsDataList.firstOrNull { data ->
                        data.plu == position.plu
                    }

                    ArrivalPalletPositionResponseToArrivalPalletPositionEntityMapper(
                        palletId = palletId,
                        photoItemData = photoData,
                        response = position,
                    )
                }

            // Storing happens only after both requests return, so an exception from either leaves
            // the database unchanged.
            arrivalDao.insertPalletPositions(positions)
        }
    }

    override suspend fun fetchProductFromGk(barcode: String): GkProduct? {
        return withContext(Dispatchers.IO) {
            val result = productApi.fetchPriceChecks(items = listOf(barcode))
            // The first price check whose status is not NOT_FOUND is taken, e.g. [NOT_FOUND,
            // FOUND] picks the second; null results, no match or a null article give null.
            val product = result?.firstOrNull { priceCheck ->
                priceCheck.verificationStatus != VerificationStatusResponse.NOT_FOUND
            }
            product?.article?.let { gkProductArticle ->
                GkProduct(gkProductArticle)
            }
        }
    }
}
