/*
 * Wraps a Koin lookup of FeatureFlags in a no-argument function, so the dependency is resolved
 * only when invoked, and again on each invocation.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

private class FeatureFlagsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FeatureFlags {
    override fun invoke(): FeatureFlags {
        // Scoped components use their own scope. Plain components use the Koin root scope.
        return if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
        }
    }
}
