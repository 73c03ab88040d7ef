/*
 * Declares the suspend operations for looking up products by barcode in Gk, filling roll-cage
 * products with that data, and adding, updating and removing items on a roll cage.
 */
package ru.x5.mrm.rollcages.manage.data.repository.product

import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataProduct
import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataProductQuantity
import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataRollCageProduct

interface ProductRepository {

    /**
     * A null result means no product was found for the barcode.
     */
    suspend fun fetchProductFromGk(barcode: String): DataProduct?

    suspend fun fillRollCageProductsWithGkData(
        products: List<DataRollCageProduct>
    ): List<DataRollCageProduct>

    suspend fun addProduct(
        rollCageNumber: String,
        product: DataProduct,
        status: String,
        quantity: Float?
    ): DataRollCageProduct

    suspend fun deleteProduct(rollCageId: String, plu: String)

    /**
     * The returned value pairs the item's plu and quantity with a count taken from the update.
     */
    suspend fun updateProduct(rollCageId: String, plu: String, quantity: Float?): DataProductQuantity

    suspend fun fetchProductsFromGk(barcodes: List<String>): List<DataProduct>
}
