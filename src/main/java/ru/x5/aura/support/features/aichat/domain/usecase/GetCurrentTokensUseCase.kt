/*
 * Supplies the current external-system tokens from the token repository through the
 * UseCase.NoParam base. It returns null whenever the repository does, with no fallback.
 */
package ru.x5.aura.support.features.aichat.domain.usecase

import ru.x5.aura.support.features.aichat.domain.model.ExternalSystemTokensDomainModel
import ru.x5.aura.support.features.aichat.domain.repository.TokensRepository

class GetCurrentTokensUseCase(
    val repository: TokensRepository
) : UseCase.NoParam<ExternalSystemTokensDomainModel?>() {
    override suspend fun execute(): ExternalSystemTokensDomainModel? {
        return repository.getCurrentTokens()
    }
}
