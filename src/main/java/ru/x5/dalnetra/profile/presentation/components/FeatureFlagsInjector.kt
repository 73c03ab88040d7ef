package ru.x5.dalnetra.profile.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags

/**
 * Resolves FeatureFlags on each invoke. A KoinScopeComponent uses its own scope, and any other
 * component uses the root scope.
 */
internal class FeatureFlagsInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FeatureFlags {

    override fun invoke(): FeatureFlags = if (component is KoinScopeComponent) {
        component.scope.get<FeatureFlags>(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope
            .get<FeatureFlags>(qualifier, parameters)
    }
}
