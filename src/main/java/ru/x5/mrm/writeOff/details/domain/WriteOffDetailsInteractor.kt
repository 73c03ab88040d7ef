/*
 * Presents write-off product data, reasons and defects as flows built from repository streams, and
 * passes loading, updating and deleting through to the repository. Reads are reactive, while loads
 * and writes are one-shot suspend calls.
 */
package ru.x5.mrm.writeOff.details.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.x5.mrm.writeOff.details.data.WriteOffDetailsRepository

class WriteOffDetailsInteractor(
    private val repository: WriteOffDetailsRepository
) {
    /**
     * Emits nothing until both the item stream and the category stream have emitted, then re-maps
     * the latest pair whenever either one emits.
     */
    fun subscribeOnProductData(plu: String): Flow<ProductData> {
        return repository
            .subscribeOnItemWithStacks(plu)
            .combine(
                repository.subscribeOnCategories()
            ) { itemWithStacks, categories ->
                EntityToDataMapper(itemWithStacks, categories)
            }
    }

    fun subscribeOnReasons(): Flow<List<WriteOffReason>> {
        return repository
            .subscribeOnReasons()
            .map { EntityToWriteOffReasonMapper(it) }
    }

    fun subscribeOnDefects(): Flow<List<WriteOffDefect>> {
        return repository
            .subscribeOnDefects()
            .map { it.map { defect -> WriteOffDefect(defect.description, defect.reasonId, false) } }
    }

    /**
     * Fetches, converts, then saves; if getReasons throws, nothing is saved.
     */
    suspend fun loadReasons() {
        val response = repository.getReasons()
        val entities = ResponseToReasonEntityMapper(response)
        repository.saveReasons(entities)
    }

    suspend fun deleteItemStacks(itemId: String, itemStackIds: List<String>) {
        repository.deleteAllItemStacks(itemId, itemStackIds)
    }

    suspend fun updateItem(data: ProductData) {
        repository.updateItem(data)
    }

    suspend fun loadDefects(reasonCode: String) {
        repository.loadDefects(reasonCode)
    }
}
