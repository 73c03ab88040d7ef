/*
 * Resolves LoadIctTaskUseCase from Koin lazily, as a zero-argument function that callers invoke
 * when they need the use case.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.LoadIctTaskUseCase

// Resolves from the component's own scope if it has one, otherwise from the root scope.
internal class LoadIctTaskUseCaseGetter(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> LoadIctTaskUseCase {
  /**
   * Nothing is cached here: each invoke does a new lookup, so whether the same instance comes back
   * depends on how the definition is declared in Koin.
   */
  override fun invoke(): LoadIctTaskUseCase =
    when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }.get(qualifier, parameters)
}
