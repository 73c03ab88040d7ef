/*
 * Returns the internal incomings that match a filter. The filter goes unchanged to the incomings
 * repository, and its receipt list is returned as is.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetInternalIncomingsUseCase(
    private val incomingsRepository: IncomingsRepository
) {

    suspend operator fun invoke(filter: IncomingsFilter): List<Receipt> {
        return incomingsRepository.getInternalIncomingsList(filter)
    }
}
