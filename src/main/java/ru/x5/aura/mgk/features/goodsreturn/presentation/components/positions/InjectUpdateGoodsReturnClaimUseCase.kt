/*
 * Function object that fetches UpdateGoodsReturnClaimUseCase from the captured Koin scope whenever
 * invoked, with the stored optional qualifier and parameters.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.UpdateGoodsReturnClaimUseCase

private class InjectUpdateGoodsReturnClaimUseCase(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> UpdateGoodsReturnClaimUseCase {
  /**
   * Resolution is deferred to this call. Koin throws when no matching definition exists in the
   * scope.
   */
  public override fun invoke(): UpdateGoodsReturnClaimUseCase =
      scope.get(UpdateGoodsReturnClaimUseCase::class, qualifier, parameters)
}
