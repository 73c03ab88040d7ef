/*
 * Resolves the commercial network of the user's current store through the UseCase.NoParam base,
 * which calls execute.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.repository.UserStoreRepository

class GetCurrentCommercialNetworkUseCase(
    val repository: UserStoreRepository
) : UseCase.NoParam<CommercialNetworkType?>() {
    override suspend fun execute(): CommercialNetworkType? {
        // The safe call gives null when the repository returns no current store.
        return repository.getCurrentUserStore()?.commercialNetwork
    }
}
