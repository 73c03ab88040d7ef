/*
 * Sends new denominations and a bag number for an existing encashment to the repository and
 * returns the Encashment it gives back.
 */
package ru.x5.aura.mgk.features.maincash.domain.usecase.encashment

import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentDenomination
import ru.x5.aura.mgk.features.maincash.domain.repository.encashment.EncashmentRepository

/**
 * Сценарий обновления инкассации
 */
class UpdateEncashmentUseCase(
    private val repository: EncashmentRepository,
) {
    /**
     * Arguments are forwarded to updateEncashment in the same order. If a caller omits locked,
     * true is passed, so only an explicit false changes it. Denominations are sent as given, and
     * an empty list is forwarded too.
     */
    suspend operator fun invoke(
        encashmentId: String,
        denominations: List<EncashmentDenomination>,
        bagNumber: String,
        locked: Boolean = true,
    ): Encashment = repository.updateEncashment(
        encashmentId,
        denominations,
        bagNumber,
        locked,
    )
}
