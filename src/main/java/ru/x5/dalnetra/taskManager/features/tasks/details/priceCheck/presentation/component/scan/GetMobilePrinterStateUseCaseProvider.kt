/*
 * Turns a Koin scope, optional qualifier and optional parameter factory into a function that
 * returns the mobile printer state use case on demand.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.GetMobilePrinterStateUseCase

/**
 * Resolves mobile printer state use-case with optional Koin parameters.
 */
class GetMobilePrinterStateUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetMobilePrinterStateUseCase {

    override fun invoke(): GetMobilePrinterStateUseCase {
        // The parameter factory, when present, is called by Koin during this lookup, so parameters
        // are built fresh for each invoke.
        return scope.get(GetMobilePrinterStateUseCase::class, qualifier, parameters)
    }
}
