/*
 * Defers resolving the printer list use case from a Koin scope until the provider is called, using
 * the qualifier and parameters given at construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchPrintersUseCase

/**
 * Resolves printer list use-case with optional Koin parameters.
 */
class FetchPrintersUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FetchPrintersUseCase {

    override fun invoke(): FetchPrintersUseCase {
        // The lookup repeats on every call, so the result follows the scope's own definition,
        // single or factory, rather than being cached here.
        return scope.get(FetchPrintersUseCase::class, qualifier, parameters)
    }
}
