/*
 * Runs the repository's obtain check for one barcode.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.ObtainCheckResult
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository

class ObtainCheckUseCase(private val repository: ObtainCargoesRepository) {
    /**
     * Returns the ObtainCheckResult unchanged.
     */
    suspend operator fun invoke(barcode: String): ObtainCheckResult =
        repository.obtainCheck(barcode)
}
