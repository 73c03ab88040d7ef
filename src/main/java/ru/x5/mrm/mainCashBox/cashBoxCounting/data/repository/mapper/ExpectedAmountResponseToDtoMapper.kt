/*
 * Converts the network response for an expected cash amount into the data-layer model. It copies
 * the id and total, and when the response carries a per-denomination breakdown, it copies each
 * count and the coin sum field by field.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.mapper

import ru.x5.mrm.gk.model.cashBox.ExpectedAmountResponse
import ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.model.DataExpectedAmount
import ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.model.DenominationAmountDto

/**
 * Because this is an object that implements the function type, it can be passed directly where a
 * mapping function is expected, such as to let, without creating an instance.
 */
object ExpectedAmountResponseToDtoMapper : (ExpectedAmountResponse) -> DataExpectedAmount {

    override operator fun invoke(response: ExpectedAmountResponse): DataExpectedAmount =
        DataExpectedAmount(
            id = response.id,
            expectedAmount = response.expectedAmount,
            quantity = response.quantity?.let {
                DenominationAmountDto(
                    quantity10 = it.quantity10,
                    quantity50 = it.quantity50,
                    quantity100 = it.quantity100,
                    quantity200 = it.quantity200,
                    quantity500 = it.quantity500,
                    quantity1000 = it.quantity1000,
                    quantity2000 = it.quantity2000,
                    quantity5000 = it.quantity5000,
                    coins = it.coins
                )
            }
        )
}
