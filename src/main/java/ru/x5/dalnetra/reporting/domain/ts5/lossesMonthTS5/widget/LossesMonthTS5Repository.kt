/*
 * Supplies the monthly losses widget summary, optionally filtered by sap.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.widget

interface LossesMonthTS5Repository {

    suspend fun lossesMonth(sap: String? = null): LossesMonthTS5
}
