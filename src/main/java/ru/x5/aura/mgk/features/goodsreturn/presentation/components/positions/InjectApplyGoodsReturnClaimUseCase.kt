/*
 * Function object that returns ApplyGoodsReturnClaimUseCase from the Koin scope it was given,
 * using the stored qualifier and parameters on every call.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.ApplyGoodsReturnClaimUseCase

private class InjectApplyGoodsReturnClaimUseCase(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> ApplyGoodsReturnClaimUseCase {
  /**
   * Resolution runs on every invoke, not at construction. Koin throws if no matching definition
   * exists.
   */
  public override fun invoke(): ApplyGoodsReturnClaimUseCase =
      scope.get(ApplyGoodsReturnClaimUseCase::class, qualifier, parameters)
}
