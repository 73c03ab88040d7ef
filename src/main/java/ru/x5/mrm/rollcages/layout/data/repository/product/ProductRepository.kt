/*
 * Declares suspending product operations for roll cages: looking up a product by barcode, adding a
 * product with an optional quantity and a status to a cage, and updating a product's status and
 * posted quantity.
 */
package ru.x5.mrm.rollcages.layout.data.repository.product

import ru.x5.mrm.rollcages.layout.data.repository.product.model.DataProduct

interface ProductRepository {

    suspend fun fetchProduct(barcode: String): DataProduct?

    suspend fun addProduct(
        rollCageNumber: String,
        product: DataProduct,
        quantity: Float?,
        status: String
    )

    suspend fun updateProductStatus(
        rollCageId: String,
        plu: String,
        status: String,
        postedQuantity: Float
    )
}
