package ru.x5.mrm.oldPrice.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.model.ProductCounter
import ru.x5.mrm.oldPrice.data.OldPriceProductRepository

class UpdateProductListUseCase(
    private val repository: OldPriceProductRepository
) {
    /**
     * Loads products for the given bar codes, maps them and stores them for the task.
     * @return ProductCounter with the number of unmapped items and the number of loaded items
     */
    suspend fun updateProductList(taskId: String, barCodeList: List<String>): ProductCounter =
        withContext(Dispatchers.IO) {
            // Loading, mapping and storing all run on the IO dispatcher.
            val priceCheckList = repository.loadItemList(barCodeList)
            val products = GkProductMapper(priceCheckList)
            repository.updateItemList(taskId, products)

            // Unmapped count is loaded minus mapped, e.g. 10 loaded and 8 mapped gives
            // ProductCounter(2, 10).
            return@withContext ProductCounter(
                priceCheckList.size - products.size,
                priceCheckList.size
            )
        }
}
