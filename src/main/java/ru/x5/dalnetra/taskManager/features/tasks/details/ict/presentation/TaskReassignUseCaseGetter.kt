/*
 * Lazily resolves TaskReassignUseCase, which comes from the commonV2 domain package, through the
 * same getter shape used for the other use cases in this package.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase

internal class TaskReassignUseCaseGetter(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> TaskReassignUseCase {
  /**
   * With the root-scope fallback, a plain KoinComponent sees only global definitions.
   */
  override fun invoke(): TaskReassignUseCase =
    when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }.get(qualifier, parameters)
}
