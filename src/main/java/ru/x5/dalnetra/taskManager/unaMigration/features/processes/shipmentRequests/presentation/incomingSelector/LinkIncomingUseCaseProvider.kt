/*
 * Defers resolution of LinkIncomingUseCase behind Function0, so an instance can act as a lazy
 * initializer. The file-level opt-in covers the Koin internal API used to reach the scope
 * registry.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.LinkIncomingUseCase

/**
 * Resolves [LinkIncomingUseCase] from the component's own scope, or from the root scope
 * when the component has none.
 */
class LinkIncomingUseCaseProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<Any> {
  override fun invoke(): Any {
    val Function0: Any = when (component) {
      is KoinScopeComponent -> {
        val scope = component.scope
        // If this scope has no matching definition, Koin throws. The when does not fall back to
        // the root-scope branch.
        scope.get(LinkIncomingUseCase::class, qualifier, parameters)
      }

      else -> {
        val koin = component.getKoin()
        val scope = koin.scopeRegistry.rootScope
        // A null qualifier selects the unqualified definition, and null parameters pass none to
        // its constructor.
        scope.get(LinkIncomingUseCase::class, qualifier, parameters)
      }
    }

    return Function0
  }
}
