/*
 * Maps a close-collection response to a named balance, dividing the amount by 100 in floating
 * point. For example, 12345 becomes 123.45.
 */
package ru.x5.mrm.mainCashBox.collection.domain.mapper

import ru.x5.mrm.mainCashBox.collection.data.model.CloseCashBoxCollectionResponse
import ru.x5.mrm.mainCashBox.collection.domain.model.RkoBalance

/**
 * Divisor used to turn the response amount into roubles.
 */
private const val ONE_ROUBLE_MULTIPLIER = 100

internal object RkoBalanceMapper: (CloseCashBoxCollectionResponse) -> RkoBalance {

    override fun invoke(dto: CloseCashBoxCollectionResponse): RkoBalance {
        return RkoBalance(
            balanceName = dto.balanceName,
            amount = dto.amount / ONE_ROUBLE_MULTIPLIER.toDouble()
        )
    }
}
