/*
 * Forwards a storage binding request unchanged to the repository and returns its ItemStorageInfo.
 * The null defaults let callers name only the fields they need.
 */
package ru.x5.aura.mgk.features.shelfstocking.domain.usecase

import ru.x5.aura.mgk.features.shelfstocking.domain.model.ItemStorageInfo
import ru.x5.aura.mgk.features.shelfstocking.domain.model.Operation
import ru.x5.aura.mgk.features.shelfstocking.domain.repository.ShelfStockingRepository

class BindItemToStorageUseCase(
    private val repository: ShelfStockingRepository,
) {

    /**
     * article and operation have no default, so every call must pass them, though either may be
     * null; all other fields default to null.
     */
    suspend operator fun invoke(
        article: String?,
        itemStoragePlace: String? = null,
        previousStoragePlace: String? = null,
        quantity: Double? = null,
        confirmedQuantity: Boolean? = null,
        operation: Operation?,
        receiptDocumentNumber: String? = null,
        palletNumber: String? = null,
    ): ItemStorageInfo {
        // Named arguments keep the eight nullable parameters from being swapped, since several of
        // them share the type String?.
        return repository.bindItemToStorage(
            article = article,
            itemStoragePlace = itemStoragePlace,
            previousStoragePlace = previousStoragePlace,
            quantity = quantity,
            confirmedQuantity = confirmedQuantity,
            operation = operation,
            receiptDocumentNumber = receiptDocumentNumber,
            palletNumber = palletNumber,
        )
    }

}
