/*
 * Exposes FetchPrintersUseCase resolution as a plain function value that runs a Koin lookup each
 * time it is invoked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase

class InjectFetchPrintersUseCase(
    private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : (() -> FetchPrintersUseCase) {
    /**
     * A null qualifier selects the unqualified definition; a KoinScopeComponent searches its own
     * scope, otherwise the root scope is used.
     */
    override fun invoke(): FetchPrintersUseCase = if (component is KoinScopeComponent) component.scope.get(qualifier, parameters)
    else component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
