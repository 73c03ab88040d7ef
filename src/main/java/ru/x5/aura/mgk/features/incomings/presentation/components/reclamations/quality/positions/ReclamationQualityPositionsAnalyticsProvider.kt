/*
 * Supplies the positions screen's analytics object from a Koin scope, resolving it anew on every
 * invocation rather than at construction.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.presentation.analytics.ReclamationQualityPositionsAnalytics

/**
 * Because it implements () -> T, it can be passed anywhere a plain lambda supplier of the
 * analytics is expected.
 */
internal class ReclamationQualityPositionsAnalyticsProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ReclamationQualityPositionsAnalytics {
    override fun invoke(): ReclamationQualityPositionsAnalytics =
        scope.get(qualifier = qualifier, parameters = parameters)
}
