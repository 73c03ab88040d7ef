/*
 * Resolves SubscribeOnPrintSettingsUseCase lazily: the function object keeps a Koin scope,
 * qualifier and parameters, and hands them to the scope's get when invoked.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

private class InjectSubscribeOnPrintSettingsUseCase(
        private val scope: Scope,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> SubscribeOnPrintSettingsUseCase {
    override fun invoke(): SubscribeOnPrintSettingsUseCase {
        // Every invoke repeats the lookup, so the scope must still be open when this is called.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
