/*
 * Wraps a Koin lookup of ReferralDetailsAnalytics as a plain () -> ReferralDetailsAnalytics
 * function, so callers receive a provider instead of an instance and the lookup happens on every
 * invoke.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.analytics.ReferralDetailsAnalytics

/**
 * The qualifier and parameters factory are passed unchanged to Koin; null selects the unqualified
 * definition and no injection parameters.
 */
class ReferralDetailsAnalyticsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ReferralDetailsAnalytics {
    override fun invoke(): ReferralDetailsAnalytics {
        // scope components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // If no matching definition exists in the chosen scope, Koin's get throws instead of
        // returning null.
        return scope.get<ReferralDetailsAnalytics>(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
