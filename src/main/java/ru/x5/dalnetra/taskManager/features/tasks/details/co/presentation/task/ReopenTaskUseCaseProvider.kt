/*
 * Wraps a Koin scope lookup of ReopenTaskUseCase as a Function0 for later, on-demand use.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase.ReopenTaskUseCase

class ReopenTaskUseCaseProvider(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<ReopenTaskUseCase> {
  /**
   * The parameter lambda, if any, is passed to Koin without being evaluated.
   */
  override operator fun invoke(): ReopenTaskUseCase = scope.get(qualifier, parameters)
}
