/*
 * Function object that resolves GetGoodsReturnWithPositionsUseCase from the captured Koin scope on
 * each call, passing the stored optional qualifier and parameters.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.GetGoodsReturnWithPositionsUseCase

private class InjectGetGoodsReturnWithPositionsUseCase(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> GetGoodsReturnWithPositionsUseCase {
  /**
   * There is no caching here, so repeated calls repeat the lookup. Koin throws when no matching
   * definition is present.
   */
  public override fun invoke(): GetGoodsReturnWithPositionsUseCase =
      scope.get(GetGoodsReturnWithPositionsUseCase::class, qualifier, parameters)
}
