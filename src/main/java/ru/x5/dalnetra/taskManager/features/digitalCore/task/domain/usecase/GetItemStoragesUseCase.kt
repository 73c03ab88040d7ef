/*
 * Forwards an item storage lookup to ItemStoragesRepository and returns its ItemStoragesDetails
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemStoragesDetails
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.ItemStoragesRepository

class GetItemStoragesUseCase(
    private val repository: ItemStoragesRepository,
) {
    suspend operator fun invoke(
        receiptDocumentNumber: String?,
        palletNumber: String?,
        targetItemStoragePlace: String?,
    ): ItemStoragesDetails {
        // A blank or whitespace-only target place becomes null, so the repository gets either a
        // non-blank place or none. The receipt and pallet numbers are passed exactly as given.
        return repository.getDetails(
            receiptDocumentNumber = receiptDocumentNumber,
            palletNumber = palletNumber,
            targetItemStoragePlace = targetItemStoragePlace?.takeIf { it.isNotBlank() },
        )
    }
}
