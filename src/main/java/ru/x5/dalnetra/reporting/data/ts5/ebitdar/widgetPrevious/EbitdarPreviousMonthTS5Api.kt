/*
 * Suspend call fetching a store's previous-month EBITDAR response by SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.widgetPrevious

internal interface EbitdarPreviousMonthTS5Api {
    suspend fun getEbitdarPreviousMonth(sapCode: String): EbitdarPreviousMonthTS5Response
}
