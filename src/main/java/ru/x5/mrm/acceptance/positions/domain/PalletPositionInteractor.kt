/*
 * Passes pallet position calls through to the repository, mapping its stream into domain models
 * and narrowing barcode lookups to the article.
 */
package ru.x5.mrm.acceptance.positions.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.acceptance.positions.data.PalletPositionRepository
import ru.x5.mrm.acceptance.positions.domain.mapper.ArrivalsPalletPositionEntityToPalletPositionMapper
import ru.x5.mrm.acceptance.positions.domain.model.PalletWithPositions
import ru.x5.palletAcceptance.feature.positions.domain.model.GkProduct

class PalletPositionInteractor(
    private val repository: PalletPositionRepository
) {
    /**
     * Each value the repository's flow emits is converted by the mapper as it arrives.
     */
    fun getPalletWithPositionsFlow(palletId: Long): Flow<PalletWithPositions> {
        return repository.getPalletPositionsFlow(palletId)
            .map(ArrivalsPalletPositionEntityToPalletPositionMapper::invoke)
    }
    suspend fun fetchPositions(arrivalId: Long, palletId: Long) {
        repository.fetchPositions(arrivalId, palletId)
    }

    /**
     * Returns null when the lookup finds nothing or the result has no article; otherwise the
     * article becomes the product's plu.
     */
    suspend fun fetchProductFromGk(barcode: String): GkProduct? {
        return repository
            .fetchProductFromGk(barcode)
            ?.article
            ?.let{ plu -> GkProduct(plu) }
    }
}
