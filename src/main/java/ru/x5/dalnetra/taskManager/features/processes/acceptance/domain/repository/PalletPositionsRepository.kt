/*
 * Declares access to a pallet's positions. A Flow observes the pallet with its positions, a
 * suspend fetch loads them for an arrival and pallet, and a barcode lookup returns product data.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions.GkProduct
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions.PalletWithPositions

@Deprecated("")
interface PalletPositionsRepository {
    fun getPalletPositionsFlow(palletId: Long): Flow<PalletWithPositions>
    suspend fun fetchPositions(arrivalId: Long, palletId: Long)
    /**
     * Returns null when the barcode yields no product.
     */
    suspend fun fetchProductFromGk(barcode: String): GkProduct?
}
