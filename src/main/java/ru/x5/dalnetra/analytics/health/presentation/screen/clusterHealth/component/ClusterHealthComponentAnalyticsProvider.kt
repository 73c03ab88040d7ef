/*
 * Defers the lookup of ClusterHealthComponentAnalytics until invoked, so it comes from the
 * captured Koin scope only when the caller first needs it.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.analytics.ClusterHealthComponentAnalytics

class ClusterHealthComponentAnalyticsProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> ClusterHealthComponentAnalytics {

  override fun invoke(): ClusterHealthComponentAnalytics {
    // A null qualifier means lookup by type alone, and a null parameters lambda passes no
    // injection parameters.
    return scope.get(qualifier = qualifier, parameters = parameters)
  }
}
