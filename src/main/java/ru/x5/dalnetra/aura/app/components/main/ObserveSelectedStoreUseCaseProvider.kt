/*
 * Resolves an ObserveSelectedStoreUseCase from Koin on each call instead of caching it. A scope
 * component supplies its own scope, and otherwise the root scope of the component's Koin instance
 * is used.
 */
package ru.x5.dalnetra.aura.app.components.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.ObserveSelectedStoreUseCase

private class ObserveSelectedStoreUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ObserveSelectedStoreUseCase {

    override fun invoke(): ObserveSelectedStoreUseCase {
        val scope = when(component){
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Qualifier and parameter factory are forwarded as given, and Koin throws if nothing
        // matches.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
