/*
 * Produces LoadProductPhotosUseCase on demand through Function0.invoke. Each call chooses a scope
 * from the component's type, then makes a fresh Koin lookup. A failed lookup surfaces as Koin's
 * resolution exception at call time, not when the provider is built.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LoadProductPhotosUseCase

/**
 * Resolves [LoadProductPhotosUseCase] from the component's own scope, or from the root scope
 * when the component has none.
 */
class LoadProductPhotosUseCaseProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<Any> {
  override fun invoke(): Any {
    // The branch depends only on whether the component implements KoinScopeComponent. This is
    // checked again on every invoke.
    val Function0: Any = when (component) {
      is KoinScopeComponent -> {
        val scope = component.scope
        scope.get(LoadProductPhotosUseCase::class, qualifier, parameters)
      }

      else -> {
        val koin = component.getKoin()
        // The root scope holds globally registered definitions. A plain KoinComponent resolves
        // from it.
        val scope = koin.scopeRegistry.rootScope
        scope.get(LoadProductPhotosUseCase::class, qualifier, parameters)
      }
    }

    return Function0
  }
}
