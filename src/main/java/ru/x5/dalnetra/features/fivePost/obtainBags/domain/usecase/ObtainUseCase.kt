/*
 * Obtains a bag by barcode with an optional shelf number, passing both straight to the repository.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ObtainResult
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

class ObtainUseCase(
    private val repository: ObtainBagsRepository
) {
    /**
     * shelfNo defaults to null, so calls without a shelf send null.
     */
    suspend operator fun invoke(barcode: String, shelfNo: String? = null): ObtainResult =
        repository.obtain(barcode, shelfNo)
}
