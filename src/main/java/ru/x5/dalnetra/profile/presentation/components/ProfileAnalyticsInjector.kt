package ru.x5.dalnetra.profile.presentation.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.profile.presentation.analytics.ProfileAnalytics

/**
 * Resolves ProfileAnalytics on each invoke rather than at construction. Scoped components use
 * their own scope, others the root scope.
 */
internal class ProfileAnalyticsInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ProfileAnalytics {

    override fun invoke(): ProfileAnalytics = if (component is KoinScopeComponent) {
        component.scope.get<ProfileAnalytics>(qualifier, parameters)
    } else {
        component.getKoin().scopeRegistry.rootScope
            .get<ProfileAnalytics>(qualifier, parameters)
    }
}
