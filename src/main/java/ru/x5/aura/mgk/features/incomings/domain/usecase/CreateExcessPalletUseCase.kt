package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

/**
 * The pallet number is passed through as a String, and the repository result is returned to the
 * caller.
 */
internal class CreateExcessPalletUseCase(
    private val repository: IncomingsRepository
) {

    /**
     * Создать паллету-излишек
     *
     * @param receiptId ID приёмки, для которой создаётся паллета
     * @param number Номер паллеты
     */
    suspend operator fun invoke(
        receiptId: Long,
        number: String
    ) = repository.createExcessPallet(
        receiptId = receiptId,
        number = number
    )
}
