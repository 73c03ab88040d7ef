/*
 * Function object that fetches GetInventoryPointInfoUseCase from its Koin scope on every
 * invocation, applying the stored qualifier and parameters.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryPointInfoUseCase

internal class GetInventoryPointInfoUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
  /**
   * A null qualifier selects the unqualified definition, and a lookup failure propagates as a Koin
   * exception.
   */
  override fun invoke(): GetInventoryPointInfoUseCase = scope.get(
    clazz = GetInventoryPointInfoUseCase::class,
    qualifier = qualifier,
    parameters = parameters,
  )
}
