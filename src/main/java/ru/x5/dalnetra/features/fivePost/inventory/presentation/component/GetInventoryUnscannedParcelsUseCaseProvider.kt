/*
 * Resolves GetInventoryUnscannedParcelsUseCase from a Koin scope only when invoked, passing along
 * the qualifier and parameter supplier it was built with.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.features.fivePost.inventory.domain.usecase.GetInventoryUnscannedParcelsUseCase

internal class GetInventoryUnscannedParcelsUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
  /**
   * The scope must still be open at call time, since resolution happens here rather than in the
   * constructor.
   */
  override fun invoke(): GetInventoryUnscannedParcelsUseCase = scope.get(
    clazz = GetInventoryUnscannedParcelsUseCase::class,
    qualifier = qualifier,
    parameters = parameters,
  )
}
