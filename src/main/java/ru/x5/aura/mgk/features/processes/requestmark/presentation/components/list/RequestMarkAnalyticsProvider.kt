/*
 * Resolves RequestMarkListAnalytics from a Koin scope each time it is invoked, passing the stored
 * qualifier and parameters. The call throws if the scope has no matching definition.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.RequestMarkListAnalytics

class RequestMarkAnalyticsProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RequestMarkListAnalytics {

    override fun invoke(): RequestMarkListAnalytics =
        scope.get(qualifier = qualifier, parameters = parameters)
}
