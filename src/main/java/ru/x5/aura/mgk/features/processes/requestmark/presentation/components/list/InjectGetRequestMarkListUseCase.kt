/*
 * Provides GetRequestMarkListUseCase on demand: invoking the function resolves it from the given
 * Koin scope using the given qualifier and parameters.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetRequestMarkListUseCase

private class InjectGetRequestMarkListUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetRequestMarkListUseCase {
    override fun invoke(): GetRequestMarkListUseCase {
        // The scope's definition decides whether repeated calls return the same instance.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
