/*
 * Defers resolving RootNavigation from Koin until the function is invoked. The provider stores no
 * instance and repeats the lookup on each call.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.navigation.RootNavigation

private class RootNavigationProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RootNavigation {
    override fun invoke(): RootNavigation {
        // Scope-aware components resolve in their own scope, others in the Koin root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
