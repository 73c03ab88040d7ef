/*
 * Function object that fetches DeleteGoodsReturnPositionUseCase from a captured Koin scope
 * whenever it is called, passing along the optional qualifier and parameters.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteGoodsReturnPositionUseCase

private class InjectDeleteGoodsReturnPositionUseCase(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> DeleteGoodsReturnPositionUseCase {
  /**
   * Each call is a fresh Koin lookup. Whether it returns a shared instance depends on how the use
   * case is registered.
   */
  public override fun invoke(): DeleteGoodsReturnPositionUseCase =
      scope.get(DeleteGoodsReturnPositionUseCase::class, qualifier, parameters)
}
