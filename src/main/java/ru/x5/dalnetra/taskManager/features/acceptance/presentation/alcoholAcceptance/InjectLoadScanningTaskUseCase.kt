/*
 * Holds a Koin scope plus an optional qualifier and parameters, and fetches
 * LoadScanningTaskUseCase from them only when invoked.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholAcceptance.LoadScanningTaskUseCase

class InjectLoadScanningTaskUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) {
    /**
     * A lookup failure surfaces as a Koin exception at this call, not when the wrapper is built.
     */
    operator fun invoke(): LoadScanningTaskUseCase = scope.get<LoadScanningTaskUseCase>(qualifier = qualifier, parameters = parameters)
}
