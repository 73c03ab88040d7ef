/*
 * Resolves a StoreInfoStorage from Koin on every invocation, passing along the stored qualifier
 * and parameters. Which Koin scope answers the lookup depends on the kind of component it was
 * given.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

private class StoreInfoStorageProvider(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<StoreInfoStorage> {
  override fun invoke(): StoreInfoStorage {
    // A scope-aware component resolves from its own scope, so definitions bound to that scope are
    // visible.
    return if (component is KoinScopeComponent) {
      component.scope.get(StoreInfoStorage::class, qualifier, parameters)
    } else {
      // Any other component falls back to the root scope of its Koin instance.
      component.getKoin().scopeRegistry.rootScope.get(
        StoreInfoStorage::class,
        qualifier,
        parameters
      )
    }
  }
}
