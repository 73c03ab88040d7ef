/*
 * Wraps a Koin lookup of ClipboardManager in a function object, so the instance is resolved only
 * when invoked rather than when this wrapper is built.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.platform.core.clipboard.ClipboardManager

class ClipboardManagerInjector(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> ClipboardManager {

  /**
   * A KoinScopeComponent resolves from its own scope; any other component falls back to the root
   * scope of its Koin instance.
   */
  override fun invoke(): ClipboardManager = if (component is KoinScopeComponent)
    component.scope.get(ClipboardManager::class, qualifier, parameters)
  else
    component.getKoin().scopeRegistry.rootScope.get(ClipboardManager::class, qualifier, parameters)
}
