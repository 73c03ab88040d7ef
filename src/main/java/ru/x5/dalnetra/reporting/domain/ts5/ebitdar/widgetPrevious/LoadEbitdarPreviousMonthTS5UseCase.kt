/*
 * Forwards sap to ebitdarPreviousMonth and returns its result unchanged; calling it with no
 * argument passes null through to the repository.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious

class LoadEbitdarPreviousMonthTS5UseCase(
    private val ebitdarPreviousMonthRepository: EbitdarPreviousMonthTS5Repository
) {

    suspend operator fun invoke(sap: String? = null): EbitdarPreviousMonthTS5 =
        ebitdarPreviousMonthRepository.ebitdarPreviousMonth(sap)

}
