/*
 * Gets the InternalIncomingsPalletsAnalytics instance from a Koin scope on demand, acting as a
 * no-argument function. The scope, qualifier and parameters are fixed at construction and reused
 * on every call.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.incomings.presentation.analytics.InternalIncomingsPalletsAnalytics

internal class InternalIncomingsPalletsAnalyticsProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> InternalIncomingsPalletsAnalytics {
    /**
     * Each call queries the scope again, so the Koin definition decides whether the same instance
     * comes back, which matters if analytics state is expected to persist.
     */
    override fun invoke(): InternalIncomingsPalletsAnalytics {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
