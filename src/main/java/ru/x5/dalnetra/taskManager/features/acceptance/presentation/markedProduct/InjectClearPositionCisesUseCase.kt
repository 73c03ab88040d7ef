/*
 * Supplier of a ClearPositionCisesUseCase. Each invocation asks the held Koin scope for it with
 * the stored qualifier and parameters, so nothing is resolved until the supplier is called.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.markedProduct.ClearPositionCisesUseCase

class InjectClearPositionCisesUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ClearPositionCisesUseCase {
    override fun invoke(): ClearPositionCisesUseCase = scope.get(qualifier, parameters)
}
