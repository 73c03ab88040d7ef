/*
 * Obtains a cargo by barcode through the repository, with an optional shelf.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ObtainResult
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository

class ObtainUseCase(private val repository: ObtainCargoesRepository) {
    /**
     * shelfNo defaults to null, so callers can obtain without a shelf, and named arguments keep
     * barcode and shelfNo from being swapped.
     */
    suspend operator fun invoke(barcode: String, shelfNo: String? = null): ObtainResult =
        repository.obtain(barcode = barcode, shelfNo = shelfNo)
}
