/*
 * Looks up StartLocalInventoryUseCase in a Koin scope whenever this function object is called,
 * with the captured qualifier and parameters.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.StartLocalInventoryUseCase

internal class StartLocalInventoryUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
  /**
   * Because the result type narrows Any?, callers holding the class type get the use case without
   * a cast.
   */
  override fun invoke(): StartLocalInventoryUseCase = scope.get(
    clazz = StartLocalInventoryUseCase::class,
    qualifier = qualifier,
    parameters = parameters,
  )
}
