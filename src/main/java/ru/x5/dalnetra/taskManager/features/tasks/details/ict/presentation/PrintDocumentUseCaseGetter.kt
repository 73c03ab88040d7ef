/*
 * Puts off the lookup of PrintDocumentUseCase until invoke time, so it can be passed around as a
 * () -> PrintDocumentUseCase.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.PrintDocumentUseCase

internal class PrintDocumentUseCaseGetter(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> PrintDocumentUseCase {
  /**
   * The qualifier and parameters go unchanged to Scope.get. The scope is the component's own for a
   * KoinScopeComponent, and the root scope otherwise.
   */
  override fun invoke(): PrintDocumentUseCase =
    when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }.get(qualifier, parameters)
}
