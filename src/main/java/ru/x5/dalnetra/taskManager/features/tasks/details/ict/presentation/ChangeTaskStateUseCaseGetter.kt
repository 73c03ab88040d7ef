/*
 * Wraps a Koin lookup of ChangeTaskStateUseCase in a no-argument function, so the dependency is
 * resolved only when the function is invoked, not when the getter is built.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.ChangeTaskStateUseCase

internal class ChangeTaskStateUseCaseGetter(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> ChangeTaskStateUseCase {
  /**
   * The lookup repeats on each invoke and uses the component's own scope if it has one.
   */
  override fun invoke(): ChangeTaskStateUseCase =
    when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }.get(qualifier, parameters)
}
