/*
 * Holds a Koin scope lookup for ScanParcelForInventoryUseCase behind a plain () -> Any? function
 * type, resolving it at call time.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.ScanParcelForInventoryUseCase

internal class ScanParcelForInventoryUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
  /**
   * The parameters supplier, if present, is handed to Koin unevaluated and read during resolution.
   */
  override fun invoke(): ScanParcelForInventoryUseCase = scope.get(
    clazz = ScanParcelForInventoryUseCase::class,
    qualifier = qualifier,
    parameters = parameters,
  )
}
