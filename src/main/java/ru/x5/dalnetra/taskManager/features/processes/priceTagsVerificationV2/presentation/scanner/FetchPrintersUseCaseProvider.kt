/*
 * Supplies FetchPrintersUseCase on demand from a given Koin scope, passing along an optional
 * qualifier and lazily built parameters.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase

internal class FetchPrintersUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchPrintersUseCase {

    /**
     * Each call queries the scope again; whether the same instance returns depends on its Koin
     * definition.
     */
    override fun invoke(): FetchPrintersUseCase {
        return scope.get(FetchPrintersUseCase::class, qualifier, parameters)
    }
}
