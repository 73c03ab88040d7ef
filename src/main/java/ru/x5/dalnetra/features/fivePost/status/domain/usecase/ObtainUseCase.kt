/*
 * Performs the obtain operation for a barcode through StatusRepository.obtain.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class ObtainUseCase(
    private val repository: StatusRepository
) {
    /**
     * isPacked defaults to null so callers can omit it; shelfNo has no default but accepts null.
     */
    suspend operator fun invoke(barcode: String, shelfNo: String?, isPacked: Boolean? = null) =
        repository.obtain(barcode, shelfNo, isPacked)
}
