/*
 * Forwards a barcode to the repository's redirect check and returns its RedirectCheckResult
 * unchanged, with no logic of its own.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.model.RedirectCheckResult
import ru.x5.dalnetra.features.fivePost.obtainCargoes.domain.repository.ObtainCargoesRepository

class CheckIsNeedToRedirectUseCase(private val repository: ObtainCargoesRepository) {
    suspend operator fun invoke(
        barcode: String,
    ): RedirectCheckResult = repository.checkIsNeedToRedirect(barcode)
}
