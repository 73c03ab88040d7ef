/*
 * Turns a Koin lookup of GetRequestMarkFilterInfoUseCase into a callable, resolving it from the
 * captured scope only when invoked, with the captured qualifier and parameters.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.processes.requestmark.domain.usecase.GetRequestMarkFilterInfoUseCase

private class InjectGetRequestMarkFilterInfoUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetRequestMarkFilterInfoUseCase {
    override fun invoke(): GetRequestMarkFilterInfoUseCase {
        // No instance is stored, and each invoke asks the scope again.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
