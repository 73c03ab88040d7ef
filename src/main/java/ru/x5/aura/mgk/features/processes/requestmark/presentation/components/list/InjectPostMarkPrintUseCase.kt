/*
 * Holds a Koin scope, qualifier and parameters, and resolves PostMarkPrintUseCase from them each
 * time the function is called rather than at construction.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.PostMarkPrintUseCase

private class InjectPostMarkPrintUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PostMarkPrintUseCase {
    override fun invoke(): PostMarkPrintUseCase {
        // If no matching definition exists, the scope's get throws here, at call time.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
