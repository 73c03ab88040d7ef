/*
 * Defers resolution of GetInventoryManualReasonsUseCase from the given Koin scope until this
 * function object is invoked.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryManualReasonsUseCase

internal class GetInventoryManualReasonsUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
  /**
   * Whether repeated calls return the same instance depends on how the definition is declared in
   * the scope, not on this class.
   */
  override fun invoke(): GetInventoryManualReasonsUseCase = scope.get(
    clazz = GetInventoryManualReasonsUseCase::class,
    qualifier = qualifier,
    parameters = parameters,
  )
}
