/*
 * Fetches the monthly losses widget summary by delegating straight to the repository with an
 * optional sap filter.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.widget

class LoadLossesMonthTS5UseCase(
    private val lossesMonthRepository: LossesMonthTS5Repository,
) {
    suspend operator fun invoke(sap: String? = null): LossesMonthTS5 {
        // The summary is returned directly rather than wrapped in a Result.
        return lossesMonthRepository.lossesMonth(sap)
    }

}
