/*
 * Looks up FeatureFlags through Koin each time it is invoked, picking the component's own scope
 * when it has one and the Koin root scope otherwise, with the stored qualifier and parameters.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

class FeatureFlagsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FeatureFlags {
    override fun invoke(): FeatureFlags =
        if (component is KoinScopeComponent) {
            component.scope.get<FeatureFlags>(qualifier, parameters)
        } else {
            // A plain KoinComponent with no scope falls back to the root scope.
            component.getKoin().scopeRegistry.rootScope.get<FeatureFlags>(qualifier, parameters)
        }
}
