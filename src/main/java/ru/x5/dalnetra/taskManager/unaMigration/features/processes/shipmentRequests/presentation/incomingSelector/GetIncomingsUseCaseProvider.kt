/*
 * Turns a lookup of GetIncomingsUseCase into a zero-argument function, so resolution waits until
 * invoke is called. Nothing is cached here, so each call asks Koin again. Whether that returns a
 * shared or a new instance depends on how the use case is defined.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetIncomingsUseCase

/**
 * Resolves [GetIncomingsUseCase] from the component's own scope, or from the root scope
 * when the component has none.
 */
class GetIncomingsUseCaseProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<Any> {
  /**
   * The result is typed Any, so callers must cast it. The qualifier and parameters go to Koin
   * unchanged.
   */
  override fun invoke(): Any {
    val Function0: Any = when (component) {
      is KoinScopeComponent -> {
        val scope = component.scope
        scope.get(GetIncomingsUseCase::class, qualifier, parameters)
      }

      else -> {
        val koin = component.getKoin()
        // This branch uses the root scope, because the component has no scope of its own.
        val scope = koin.scopeRegistry.rootScope
        scope.get(GetIncomingsUseCase::class, qualifier, parameters)
      }
    }

    return Function0
  }
}
