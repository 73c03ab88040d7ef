/*
 * Resolves a DigitalCoreBootstrapper from Koin each time it is invoked, not once at construction.
 * The lookup scope depends on the component: a KoinScopeComponent uses its own scope, and any
 * other KoinComponent falls back to the root scope of its Koin instance.
 */
package ru.x5.dalnetra.aura.app.components.main

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.bootstrap.DigitalCoreBootstrapper

private class DigitalCoreBootstrapperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DigitalCoreBootstrapper {

    override fun invoke(): DigitalCoreBootstrapper {
        val scope = when(component){
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // The qualifier and the parameter factory are passed to Koin unchanged, and Koin throws if
        // no definition matches.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
