/*
 * Resolves a GetUiMainComponentConfigurationUseCase from Koin on every invocation. A
 * KoinScopeComponent supplies its own scope, and any other component resolves from the root scope
 * of its Koin instance.
 */
package ru.x5.dalnetra.aura.app.components.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.app.components.main.useCase.GetUiMainComponentConfigurationUseCase

private class GetUiMainComponentConfigurationUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetUiMainComponentConfigurationUseCase {

    override fun invoke(): GetUiMainComponentConfigurationUseCase {
        val scope = when(component){
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Qualifier and parameters go to Koin unchanged, and a missing definition makes Koin
        // throw.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
