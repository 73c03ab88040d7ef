/*
 * Returns the repository Status for a barcode, forwarding isInTheStore as given, null included,
 * unlike CheckNeedToShowParcelStatusScreenUseCase, which fixes it to false.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class GetStatusUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke(barcode: String, isInTheStore: Boolean?) =
        repository.getStatus(barcode, isInTheStore)
}
