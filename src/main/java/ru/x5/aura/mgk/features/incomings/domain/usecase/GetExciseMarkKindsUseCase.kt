/*
 * Fetches the list of excise mark kinds from the excise repository and returns it unchanged. The
 * call takes no parameters.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.ExciseMarkKind
import ru.x5.aura.mgk.features.incomings.domain.repository.excise.ExciseRepository

class GetExciseMarkKindsUseCase(
    private val exciseRepository: ExciseRepository
) {

    suspend operator fun invoke(): List<ExciseMarkKind> {
        return exciseRepository.getExciseMarkKinds()
    }

}
