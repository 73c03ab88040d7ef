/*
 * Wraps the repository call that closes an encashment and returns the list of EncashmentRkoBalance
 * that the repository gives back.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase.encashment

import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentRkoBalance
import ru.x5.aura.mgk.features.maincash.domain.repository.encashment.EncashmentRepository

/**
 * Сценарий закрытия инкассации
 */
class CloseEncashmentUseCase(
    private val repository: EncashmentRepository,
) {
    /**
     * Both arguments go straight to closeEncashment with no checks. Any failure from the
     * repository reaches the caller unchanged.
     */
    suspend operator fun invoke(
        encashmentId: String,
        needPrintBill: Boolean
    ): List<EncashmentRkoBalance> = repository.closeEncashment(encashmentId, needPrintBill)
}
