/*
 * Wraps resolution of ShipmentRequestItemSearchUseCase in a zero-argument function that callers
 * invoke when they need the use case. The component's type decides the scope: scoped components
 * use their own scope, all others use the Koin root scope. The qualifier and parameters are passed
 * to Koin unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.ShipmentRequestItemSearchUseCase

/**
 * Resolves [ShipmentRequestItemSearchUseCase] from the component's own scope, or from the root scope
 * when the component has none.
 */
class ShipmentRequestItemSearchUseCaseProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<Any> {
  /**
   * Returns Any, so the caller casts to the use case type. Every call repeats the lookup.
   */
  override fun invoke(): Any {
    val Function0: Any = when (component) {
      is KoinScopeComponent -> {
        val scope = component.scope
        scope.get(ShipmentRequestItemSearchUseCase::class, qualifier, parameters)
      }

      else -> {
        val koin = component.getKoin()
        // Reaching the root scope needs the registry exposed through the opted-in internal API.
        val scope = koin.scopeRegistry.rootScope
        scope.get(ShipmentRequestItemSearchUseCase::class, qualifier, parameters)
      }
    }

    return Function0
  }
}
