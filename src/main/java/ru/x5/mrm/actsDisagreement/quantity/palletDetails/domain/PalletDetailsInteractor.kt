/*
 * Turns PalletDetailsRepository results into domain types for callers. Flow lists go through
 * PositionMapper, search results are copied into SearchPosition, and barcode types go through
 * BarcodeTypeMapper. Loading positions and single-item PLU lookup pass through to the repository
 * unchanged.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.data.PalletDetailsRepository

class PalletDetailsInteractor(private val repository: PalletDetailsRepository) {

    suspend fun subscribeOnPositions(palletId: Long): Flow<List<Position>> {
        // Every list the repository emits is mapped element by element, so the flow emits the same
        // number of lists as the repository, each the same length.
        return repository.subscribeOnPositions(palletId).map { list ->
            list.map { PositionMapper(it) }
        }
    }

    suspend fun loadPositions(reclamationId: String, palletId: Long) {
        return repository.loadPositions(reclamationId, palletId)
    }

    suspend fun searchPosition(
        itemId: String,
        reclamationId: String,
        palletId: Long
    ): SearchPosition {
        val position = repository.searchPosition(itemId, reclamationId, palletId)
        // A null plu from the repository reaches SearchPosition as an empty string.
        return SearchPosition(
            position.id,
            position.plu ?: "",
            position.unit,
            position.netWeight
        )
    }

    suspend fun getBarcodeType(barcode: String): BarcodeType? {
        // When the repository finds no type, null is returned and BarcodeTypeMapper is never
        // called.
        return repository.getBarcodeType(barcode)?.let {
            BarcodeTypeMapper(it)
        }
    }

    suspend fun getSingleItemPlu(plu: String): String? {
        return repository.getSingleItemPlu(plu)
    }
}
