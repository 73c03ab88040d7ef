/*
 * Function object that returns SearchGoodsReturnPositionsUseCase from the captured Koin scope each
 * time it is called, passing the stored qualifier and parameters.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.SearchGoodsReturnPositionsUseCase

private class InjectSearchGoodsReturnPositionsUseCase(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> SearchGoodsReturnPositionsUseCase {
  /**
   * The lookup happens only on invoke. A null qualifier selects the unqualified definition, and a
   * missing one makes Koin throw.
   */
  public override fun invoke(): SearchGoodsReturnPositionsUseCase =
      scope.get(SearchGoodsReturnPositionsUseCase::class, qualifier, parameters)
}
