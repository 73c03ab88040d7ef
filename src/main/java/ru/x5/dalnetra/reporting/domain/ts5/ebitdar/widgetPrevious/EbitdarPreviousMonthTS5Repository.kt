/*
 * Suspending source of previous-month figures, taking a sap value that may be null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetPrevious

interface EbitdarPreviousMonthTS5Repository {

    suspend fun ebitdarPreviousMonth(sap: String?): EbitdarPreviousMonthTS5

}
