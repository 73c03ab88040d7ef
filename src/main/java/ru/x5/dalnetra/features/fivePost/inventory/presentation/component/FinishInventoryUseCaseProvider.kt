/*
 * Wraps a Koin lookup of FinishInventoryUseCase as a no-argument function, so the lookup runs at
 * call time rather than at construction.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.FinishInventoryUseCase

internal class FinishInventoryUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
  /**
   * The narrower return type still satisfies the Any? signature, and a null parameters supplier
   * passes no parameters.
   */
  override fun invoke(): FinishInventoryUseCase = scope.get(
    clazz = FinishInventoryUseCase::class,
    qualifier = qualifier,
    parameters = parameters,
  )
}
