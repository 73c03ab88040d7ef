/*
 * Runs the repository's obtain check for a barcode and returns the ObtainCheckResult unchanged; it
 * calls nothing else, so ordering against ObtainUseCase is left to callers.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.status.domain.model.ObtainCheckResult
import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class ObtainCheckUseCase(
    private val repository: StatusRepository
) {
    suspend operator fun invoke(barcode: String): ObtainCheckResult {
        return repository.obtainCheck(barcode)
    }
}
