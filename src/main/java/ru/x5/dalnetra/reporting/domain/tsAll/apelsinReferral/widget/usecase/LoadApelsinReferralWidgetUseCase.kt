/*
 * Wraps the repository so callers fetch the widget by invoking the use case like a function.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.model.ApelsinReferralModel
import ru.x5.dalnetra.reporting.domain.tsAll.apelsinReferral.widget.repository.ApelsinReferralWidgetRepository

class LoadApelsinReferralWidgetUseCase(
    val repository: ApelsinReferralWidgetRepository
) {
    /**
     * Suspends until the repository returns, and any exception it throws reaches the caller
     * unchanged.
     */
    suspend operator fun invoke(): ApelsinReferralModel {
        return repository.getWidget()
    }
}
