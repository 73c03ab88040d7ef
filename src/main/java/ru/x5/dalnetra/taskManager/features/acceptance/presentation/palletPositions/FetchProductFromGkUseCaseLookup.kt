/*
 * Resolves FetchProductFromGkUseCase from a Koin scope on demand, acting as a no-argument function
 * that can be passed where a supplier is expected.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletPositions.FetchProductFromGkUseCase

class FetchProductFromGkUseCaseLookup(
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
) : () -> FetchProductFromGkUseCase {
    /**
     * Each read performs a new lookup in scope with the given qualifier and parameters; no
     * instance is stored here.
     */
    val invoke: FetchProductFromGkUseCase
      get() = scope.get<FetchProductFromGkUseCase>(FetchProductFromGkUseCase::class, qualifier, parameters)

    override operator fun invoke(): FetchProductFromGkUseCase {
      return invoke
    }
}
