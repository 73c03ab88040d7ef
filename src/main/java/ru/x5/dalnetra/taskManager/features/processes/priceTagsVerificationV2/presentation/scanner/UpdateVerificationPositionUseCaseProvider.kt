/*
 * Supplies UpdateVerificationPositionUseCase on demand by resolving it from a given Koin scope
 * with an optional qualifier and lazily built parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.UpdateVerificationPositionUseCase

internal class UpdateVerificationPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UpdateVerificationPositionUseCase {

    /**
     * Each call performs a new lookup, so a missing definition fails only when the provider is
     * invoked.
     */
    override fun invoke(): UpdateVerificationPositionUseCase {
        return scope.get(UpdateVerificationPositionUseCase::class, qualifier, parameters)
    }
}
