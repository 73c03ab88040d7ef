/*
 * Domain entry point for cash box counting, where each call forwards to the repository. The
 * expected amount is mapped into the domain model on the way out, and the coin sum is converted to
 * an integer on the way in.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.domain

import kotlin.math.roundToInt
import ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.CashBoxCountingRepository
import ru.x5.mrm.mainCashBox.cashBoxCounting.domain.mapper.ExpectedAmountMapper
import ru.x5.mrm.mainCashBox.cashBoxCounting.domain.model.ExpectedAmount

/**
 * Scale from a coin sum in roubles to an integer count of hundredths.
 */
private const val ONE_ROUBLE_MULTIPLIER = 100

class CashBoxCountingInteractor(
    private val repository: CashBoxCountingRepository
) {

    suspend fun postRecalculationReason(type: String, role: String?) {
        repository.postRecalculationReason(type, role)
    }

    suspend fun getExpectedAmount(): ExpectedAmount? =
        repository.getExpectedAmount()?.let(ExpectedAmountMapper)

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
        coins: Double
    ) {
        repository.finishRecalculation(
            id = id,
            quantity10 = quantity10,
            quantity50 = quantity50,
            quantity100 = quantity100,
            quantity200 = quantity200,
            quantity500 = quantity500,
            quantity1000 = quantity1000,
            quantity2000 = quantity2000,
            quantity5000 = quantity5000,
            coins = (coins * ONE_ROUBLE_MULTIPLIER).roundToInt()
        )
    }

    suspend fun clearRecalculation(id: String) {
        repository.clearRecalculation(id)
    }
}
