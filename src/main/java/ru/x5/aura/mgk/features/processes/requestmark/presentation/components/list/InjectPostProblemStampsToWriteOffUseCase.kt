/*
 * Defers lookup of PostProblemStampsToWriteOffUseCase to call time, asking the captured Koin scope
 * for it with the captured qualifier and parameters.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.PostProblemStampsToWriteOffUseCase

private class InjectPostProblemStampsToWriteOffUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PostProblemStampsToWriteOffUseCase {
    override fun invoke(): PostProblemStampsToWriteOffUseCase {
        // A null qualifier or parameter definition is passed straight to the scope, which then
        // looks up the unqualified definition with no parameters.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
