/*
 * Maps a data-layer expected amount to the domain model. The total and the coin sum are divided by
 * 100 into Double roubles, the eight note counts are copied in order, and a null quantity stays
 * null.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.domain.mapper

import ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.model.DataExpectedAmount
import ru.x5.mrm.mainCashBox.cashBoxCounting.domain.model.DenominationAmount
import ru.x5.mrm.mainCashBox.cashBoxCounting.domain.model.ExpectedAmount

private const val ONE_ROUBLE_MULTIPLIER = 100

object ExpectedAmountMapper : (DataExpectedAmount) -> ExpectedAmount {
    override fun invoke(dto: DataExpectedAmount): ExpectedAmount = ExpectedAmount(
        id = dto.id,
        expectedAmount = dto.expectedAmount / ONE_ROUBLE_MULTIPLIER.toDouble(),
        quantity = dto.quantity?.run {
            DenominationAmount(
                quantity10,
                quantity50,
                quantity100,
                quantity200,
                quantity500,
                quantity1000,
                quantity2000,
                quantity5000,
                coins / ONE_ROUBLE_MULTIPLIER.toDouble()
            )
        }
    )
}
