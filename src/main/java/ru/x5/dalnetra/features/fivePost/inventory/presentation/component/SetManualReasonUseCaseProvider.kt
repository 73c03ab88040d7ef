/*
 * Resolves SetManualReasonUseCase from the held Koin scope on each invocation, using the qualifier
 * and parameters given at construction.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.SetManualReasonUseCase

internal class SetManualReasonUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
  /**
   * Errors from a missing definition are not caught here and reach the caller of invoke.
   */
  override fun invoke(): SetManualReasonUseCase = scope.get(
    clazz = SetManualReasonUseCase::class,
    qualifier = qualifier,
    parameters = parameters,
  )
}
