/*
 * Confirms an individual warning on a receipt by sending the receipt's ID and the confirmed
 * warning code to the repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

internal class ConfirmIndividualWarningUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    /**
     * Подтвердить индивидуальное предупреждение приёмки
     *
     * @param receipt приёмка
     * @param confirmedIndividualWarningCode код подтверждённого индивидуального предупреждения
     */
    suspend operator fun invoke(
        receipt: Receipt,
        confirmedIndividualWarningCode: String
    ) {
        // Only the receipt's ID is taken; nothing else on the Receipt object is read here.
        incomingsRepository.confirmIndividualWarning(receipt.id, confirmedIndividualWarningCode)
    }
}
