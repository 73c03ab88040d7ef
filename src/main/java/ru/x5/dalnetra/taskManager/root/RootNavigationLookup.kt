/*
 * Resolves RootNavigation from Koin on every call, choosing which scope to search from the kind of
 * component it was given.
 */
package ru.x5.dalnetra.taskManager.root

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.navigation.RootNavigation

private class RootNavigationLookup(
    private val inject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RootNavigation {
    override fun invoke(): RootNavigation {
        with(inject) {
            // A scoped component resolves from its own scope, and any other component falls back
            // to the Koin root scope, with the same qualifier and parameters in both cases.
            return if (this is KoinScopeComponent) {
                scope.get(RootNavigation::class, qualifier, parameters)
            } else {
                getKoin().scopeRegistry.rootScope.get(RootNavigation::class, qualifier, parameters)
            }
        }
    }
}
