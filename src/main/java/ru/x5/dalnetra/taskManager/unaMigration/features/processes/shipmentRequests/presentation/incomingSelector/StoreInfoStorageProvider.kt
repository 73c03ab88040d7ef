/*
 * Looks up StoreInfoStorage lazily as a Function0. Resolution happens on each invoke, and the
 * component's type picks the scope. Nothing is held between calls except the constructor
 * arguments.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

/**
 * Resolves [StoreInfoStorage] from the component's own scope, or from the root scope
 * when the component has none.
 */
class StoreInfoStorageProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<Any> {
  override fun invoke(): Any {
    val Function0: Any = when (component) {
      is KoinScopeComponent -> {
        val scope = component.scope
        // If this scope lacks a definition, Koin throws, and the root scope is not tried.
        scope.get(StoreInfoStorage::class, qualifier, parameters)
      }

      else -> {
        val koin = component.getKoin()
        val scope = koin.scopeRegistry.rootScope
        // A null qualifier picks the default definition. The result comes back as Any for the
        // caller to cast.
        scope.get(StoreInfoStorage::class, qualifier, parameters)
      }
    }

    return Function0
  }
}
