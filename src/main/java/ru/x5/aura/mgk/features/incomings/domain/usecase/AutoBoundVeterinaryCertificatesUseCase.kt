/*
 * Asks the repository to auto-bind veterinary certificates for a receipt only when the receipt
 * already has a certificate list and its affordances include AUTO_BIND; otherwise the call does
 * nothing.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.common.domain.model.Affordances
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptAffordance
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

internal class AutoBoundVeterinaryCertificatesUseCase(
    private val repository: IncomingsRepository
) {

    /**
     * Автоматически привязать сертификаты
     *
     * @param receipt приёмка
     */
    suspend operator fun invoke(
        receipt: Receipt
    ) {
        // A list that is empty but not null still passes this check.
        if (receipt.veterinaryCertificates != null &&
            Affordances.has(receipt.affordances, ReceiptAffordance.AUTO_BIND)
        ) {
            repository.autoBoundVeterinaryCertificates(incomingId = receipt.id)
        }
    }
}
