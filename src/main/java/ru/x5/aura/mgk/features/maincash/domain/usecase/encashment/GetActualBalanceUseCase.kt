/*
 * Reads the actual balance from the repository in pennies and converts it to rubles as a
 * BigDecimal for the caller.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase.encashment

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentDenominationAmount
import ru.x5.aura.mgk.features.maincash.domain.repository.encashment.EncashmentRepository

/**
 * Сценарий получения фактического остатка
 */
class GetActualBalanceUseCase(
    private val repository: EncashmentRepository,
) {
    suspend operator fun invoke(): BigDecimal {
        // The unit change uses the same helper as denomination amounts, so the repository value
        // must already be in pennies.
        return EncashmentDenominationAmount.convertPennyToRub(repository.getActualBalanceInPenny())
    }
}
