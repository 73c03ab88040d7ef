/*
 * Turns domain models into data models around a ProductRepository, so callers see only domain
 * types. Each method maps its arguments to data form, makes repository calls and maps the result
 * back, keeping no state of its own. Deleting products makes one concurrent repository call per
 * PLU.
 */
package ru.x5.mrm.rollcages.manage.domain.product

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.x5.mrm.rollcages.manage.data.repository.product.ProductRepository
import ru.x5.mrm.rollcages.manage.domain.product.mapper.DataProductToProductMapper
import ru.x5.mrm.rollcages.manage.domain.product.mapper.DataRollCageProductToRollCageProductMapper
import ru.x5.mrm.rollcages.manage.domain.product.mapper.ProductToDataProductMapper
import ru.x5.mrm.rollcages.manage.domain.product.mapper.RollCageProductToDataRollCageProductMapper
import ru.x5.mrm.rollcages.manage.domain.product.model.LayoutProductStatus
import ru.x5.mrm.rollcages.manage.domain.product.model.Product
import ru.x5.mrm.rollcages.manage.domain.product.model.ProductQuantity
import ru.x5.mrm.rollcages.manage.domain.product.model.RollCageProduct

class ProductInteractor(private val repository: ProductRepository) {

    suspend fun fillRollCageProductsWithGkData(
        rollCageProducts: List<RollCageProduct>
    ): List<RollCageProduct> {
        // Each product is mapped to data form, the whole list is filled in one repository call,
        // and each returned item is mapped back.
        return repository.fillRollCageProductsWithGkData(
            rollCageProducts.map(RollCageProductToDataRollCageProductMapper)
        ).map(DataRollCageProductToRollCageProductMapper)
    }

    suspend fun fetchProductFromGk(barcode: String): Product? {
        // A null from the repository, meaning no product for this barcode, is returned as null
        // without mapping.
        return repository.fetchProductFromGk(barcode)?.let(DataProductToProductMapper)
    }

    suspend fun addProduct(
        rollCageNumber: String,
        product: Product,
        quantity: Float?
    ): RollCageProduct {
        val dataProduct = ProductToDataProductMapper(product)
        // A newly added product always gets the NOT_POSTED status, and a null quantity is passed
        // on unchanged.
        val dataRollCageProductStatus = LayoutProductStatus.NOT_POSTED.value
        return repository.addProduct(
            rollCageNumber = rollCageNumber,
            product = dataProduct,
            status = dataRollCageProductStatus,
            quantity = quantity
        ).let(DataRollCageProductToRollCageProductMapper)
    }

    /**
     * coroutineScope returns only after every deletion finishes. If one deletion fails, the others
     * are cancelled and the exception is rethrown. Results come back in pluList order, and an
     * empty list makes no calls.
     */
    suspend fun deleteProducts(rollCageId: String, pluList: List<String>) = coroutineScope {
        pluList.map { plu ->
            async { repository.deleteProduct(rollCageId, plu) }
        }.awaitAll()
    }

    suspend fun updateProductQuantity(
        rollCageId: String,
        plu: String,
        quantity: Float?
    ): ProductQuantity {
        return repository.updateProduct(rollCageId, plu, quantity).run {
            // plu is taken from the repository result, not from the argument.
            ProductQuantity(plu = this.plu, quantity = this.quantity, postedCount = postedCount)
        }
    }
}
