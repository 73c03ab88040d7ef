/*
 * Declares the product operations of the pallet-sort data layer: suspend calls that fetch or
 * update items by pallet, roll cage, PLU or barcode, and one Flow that streams a roll cage with
 * its products.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.product

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.rollcages.palletSort.data.repository.product.model.DataProduct
import ru.x5.mrm.rollcages.palletSort.data.repository.product.model.DataProductDetails
import ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.model.DataRollCageWithProducts

interface ProductRepository {

    suspend fun fetchProducts(
        palletNumber: String,
        rollCageId: String,
        rollCageNumber: String
    ): Boolean

    /**
     * This is the only member that is not suspend; it returns a Flow to collect rather than a
     * single result.
     */
    fun getRollCageWithProducts(rollCageId: String): Flow<DataRollCageWithProducts>

    suspend fun fetchProductDetails(palletNumber: String, plu: String): DataProductDetails?

    suspend fun fetchProduct(palletNumber: String, barcode: String): DataProductDetails?

    suspend fun fetchProductFromGk(barcode: String): DataProduct?

    suspend fun updateStatus(
        palletNumber: String,
        rollCageId: String,
        plu: String,
        status: String
    )
}
