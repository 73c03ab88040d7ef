/*
 * Supplies VerificationReleaseUseCase on demand by resolving it from a given Koin scope with an
 * optional qualifier and lazily built parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.useCase.VerificationReleaseUseCase

internal class VerificationReleaseUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> VerificationReleaseUseCase {

    /**
     * Looks the use case up anew on each call; whether the instance repeats depends on its Koin
     * definition.
     */
    override fun invoke(): VerificationReleaseUseCase {
        return scope.get(VerificationReleaseUseCase::class, qualifier, parameters)
    }
}
