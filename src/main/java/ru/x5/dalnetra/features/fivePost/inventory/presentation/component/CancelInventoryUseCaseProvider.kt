/*
 * Lazily resolves CancelInventoryUseCase from a Koin scope whenever invoked, using the qualifier
 * and parameter supplier captured at construction.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.CancelInventoryUseCase

internal class CancelInventoryUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
  /**
   * Each call queries the scope anew, and Koin throws if no matching definition is registered.
   */
  override fun invoke(): CancelInventoryUseCase = scope.get(
    clazz = CancelInventoryUseCase::class,
    qualifier = qualifier,
    parameters = parameters,
  )
}
