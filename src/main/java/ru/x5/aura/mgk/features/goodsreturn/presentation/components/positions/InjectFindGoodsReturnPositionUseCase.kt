/*
 * Function object that returns FindGoodsReturnPositionUseCase from its captured Koin scope each
 * time it is called, with the optional qualifier and parameters.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.FindGoodsReturnPositionUseCase

private class InjectFindGoodsReturnPositionUseCase(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> FindGoodsReturnPositionUseCase {
  /**
   * The scope is queried on every invoke. A null qualifier and null parameters select the default
   * definition.
   */
  public override fun invoke(): FindGoodsReturnPositionUseCase =
      scope.get(FindGoodsReturnPositionUseCase::class, qualifier, parameters)
}
