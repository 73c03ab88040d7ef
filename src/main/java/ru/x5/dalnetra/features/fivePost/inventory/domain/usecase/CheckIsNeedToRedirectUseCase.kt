/*
 * Asks InventoryRepository whether the parcel with this barcode needs a redirect and returns its
 * RedirectCheckResult.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.RedirectCheckResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class CheckIsNeedToRedirectUseCase(private val repository: InventoryRepository) {

    /**
     * Besides returning the result, the repository may throw NeedToShowParcelStatusScreen, which
     * passes through to the caller.
     */
    @Throws(UnaMigrationFivePostException.NeedToShowParcelStatusScreen::class)
    suspend operator fun invoke(barcode: String): RedirectCheckResult = repository.checkIsNeedToRedirect(barcode)
}
