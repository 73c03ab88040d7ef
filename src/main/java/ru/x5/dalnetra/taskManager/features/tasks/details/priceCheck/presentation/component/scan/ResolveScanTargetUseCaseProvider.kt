/*
 * Acts as a factory function for the scan target use case, resolving it from the kept Koin scope
 * whenever the function is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase.ResolvePriceCheckScanTargetUseCase

/**
 * Resolves scan target use-case with optional Koin parameters.
 */
class ResolveScanTargetUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ResolvePriceCheckScanTargetUseCase {

    override fun invoke(): ResolvePriceCheckScanTargetUseCase {
        // Each call performs a fresh lookup with the same qualifier; a null parameter factory
        // means the definition receives no parameters.
        return scope.get(ResolvePriceCheckScanTargetUseCase::class, qualifier, parameters)
    }
}
