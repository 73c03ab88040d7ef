/*
 * Fetches the status for a barcode with isInTheStore fixed to false and signals the outcome only
 * by exception.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.status.domain.repository.StatusRepository

class CheckNeedToShowParcelStatusScreenUseCase(private val repository: StatusRepository) {
    suspend operator fun invoke(barcode: String) {
        // When isRedirectionPossible is false this throws NeedToShowParcelStatusScreen; when true
        // it returns Unit.
        if (!repository.getStatus(barcode, isInTheStore = false).isRedirectionPossible)
            throw UnaMigrationFivePostException.NeedToShowParcelStatusScreen()
    }
}
