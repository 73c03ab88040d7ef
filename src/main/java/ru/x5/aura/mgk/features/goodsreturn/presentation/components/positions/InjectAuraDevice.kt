/*
 * Function object that resolves AuraDevice through Koin. It picks the scope from the kind of
 * component it was given, and passes on the stored qualifier and parameters.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.device.AuraDevice

private class InjectAuraDevice(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> AuraDevice {
  /**
   * A KoinScopeComponent resolves from its own scope, so scoped definitions are reachable. Any
   * other component falls back to the root scope of its Koin instance.
   */
  public override fun invoke(): AuraDevice = if (component is KoinScopeComponent) {
    component.scope.get(AuraDevice::class, qualifier, parameters)
  } else {
    component.getKoin().scopeRegistry.rootScope.get(AuraDevice::class, qualifier, parameters)
  }
}
