/*
 * Moves the parcel with the given barcode to shelf shelfNo by delegating to
 * StatusRepository.changeShelf, returning Unit.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class ChangeShelfUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke(barcode: String, shelfNo: String) {
        repository.changeShelf(barcode, shelfNo)
    }
}
