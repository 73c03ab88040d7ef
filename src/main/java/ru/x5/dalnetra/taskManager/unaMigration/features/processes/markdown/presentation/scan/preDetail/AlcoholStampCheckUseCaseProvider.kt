/*
 * Resolves an AlcoholStampCheckUseCase from Koin each time this zero-argument function is invoked,
 * passing the stored qualifier and parameters to every lookup.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AlcoholStampCheckUseCase

private class AlcoholStampCheckUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AlcoholStampCheckUseCase {
    override fun invoke(): AlcoholStampCheckUseCase {
        // A scope component resolves from its own scope, so scoped definitions are found; any
        // other component falls back to the global root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
