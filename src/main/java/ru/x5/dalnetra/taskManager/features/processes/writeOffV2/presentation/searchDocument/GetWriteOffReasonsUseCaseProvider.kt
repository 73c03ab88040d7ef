/*
 * Defers resolving GetWriteOffReasonsUseCase from a Koin scope until this function object is
 * invoked.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.useCase.GetWriteOffReasonsUseCase

private class GetWriteOffReasonsUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GetWriteOffReasonsUseCase {
    /**
     * Lookup happens on every invoke, using the scope, qualifier and parameters captured at
     * construction, so a failure to resolve surfaces at call time.
     */
    override fun invoke() = scope.get<GetWriteOffReasonsUseCase>(qualifier, parameters)
}
