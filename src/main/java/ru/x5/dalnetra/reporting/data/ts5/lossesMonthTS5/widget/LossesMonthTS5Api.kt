/*
 * Declares the suspending fetch of one store's monthly losses by SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.widget

interface LossesMonthTS5Api {
    suspend fun getLossesMonth(sap: String): LossesMonthTS5Response
}
