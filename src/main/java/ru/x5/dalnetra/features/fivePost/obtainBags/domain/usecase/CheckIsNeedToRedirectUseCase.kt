/*
 * Wraps a single call that asks the repository whether a scanned barcode needs a redirect, passing
 * the barcode through unchanged.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.common.model.RedirectCheckResult
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.repository.ObtainBagsRepository

class CheckIsNeedToRedirectUseCase(
    private val repository: ObtainBagsRepository
) {
    /**
     * NeedToShowParcelStatusScreen reaches the caller as it is thrown, since nothing here catches
     * it.
     */
    @Throws(UnaMigrationFivePostException.NeedToShowParcelStatusScreen::class)
    suspend operator fun invoke(barcode: String): RedirectCheckResult =
        repository.checkIsNeedToRedirect(barcode)
}
