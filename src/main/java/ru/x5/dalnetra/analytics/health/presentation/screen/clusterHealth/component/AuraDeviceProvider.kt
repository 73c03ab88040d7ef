/*
 * Resolves an AuraDevice from the held Koin scope on every call, passing the stored qualifier and
 * optional parameter factory. Koin throws if nothing matches.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.device.AuraDevice

class AuraDeviceProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> AuraDevice {

  override fun invoke(): AuraDevice {
    return scope.get(qualifier = qualifier, parameters = parameters)
  }
}
