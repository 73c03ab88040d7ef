/*
 * Declares the recalculation steps of a cash box count: start one with a reason, read its expected
 * amount, then either finish it with per-denomination quantities and coins or clear it.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository

import ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.model.DataExpectedAmount

interface CashBoxCountingRepository {
    suspend fun postRecalculationReason(type: String, role: String?)
    suspend fun getExpectedAmount(): DataExpectedAmount?
    suspend fun finishRecalculation(
        id: String,
        quantity10: Int,
        quantity50: Int,
        quantity100: Int,
        quantity200: Int,
        quantity500: Int,
        quantity1000: Int,
        quantity2000: Int,
        quantity5000: Int,
        coins: Int
    )
    suspend fun clearRecalculation(id: String)
}
