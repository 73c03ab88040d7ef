/*
 * Exposes FetchPrintersUseCase as a deferred Koin lookup. Building the getter resolves nothing,
 * and each invoke asks Koin again.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase

internal class FetchPrintersUseCaseGetter(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> FetchPrintersUseCase {
  /**
   * A KoinScopeComponent resolves from its own scope, and any other component falls back to the
   * root scope. The qualifier and parameters pass straight through, and a null qualifier selects
   * the unqualified definition.
   */
  override fun invoke(): FetchPrintersUseCase =
    when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }.get(qualifier, parameters)
}
