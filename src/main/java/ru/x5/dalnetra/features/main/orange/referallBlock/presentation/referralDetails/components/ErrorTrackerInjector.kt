/*
 * Supplies ErrorTracker on demand from Koin, passing the stored qualifier and parameters through
 * unchanged on every call.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker

class ErrorTrackerInjector(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> ErrorTracker {

  /**
   * Nothing is cached here, so each invoke does a fresh lookup; a scope component uses its own
   * scope, others the root scope.
   */
  override fun invoke(): ErrorTracker = if (component is KoinScopeComponent)
    component.scope.get(ErrorTracker::class, qualifier, parameters)
  else
    component.getKoin().scopeRegistry.rootScope.get(ErrorTracker::class, qualifier, parameters)
}
