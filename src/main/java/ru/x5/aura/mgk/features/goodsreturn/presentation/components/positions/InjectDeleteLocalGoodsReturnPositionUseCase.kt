/*
 * Function object that resolves DeleteLocalGoodsReturnPositionUseCase from the captured Koin scope
 * on each invocation, using the optional qualifier and parameters it holds.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.DeleteLocalGoodsReturnPositionUseCase

private class InjectDeleteLocalGoodsReturnPositionUseCase(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> DeleteLocalGoodsReturnPositionUseCase {
  /**
   * The lookup happens only when invoked, so the definition must be registered in the scope by
   * then or Koin throws.
   */
  public override fun invoke(): DeleteLocalGoodsReturnPositionUseCase =
      scope.get(DeleteLocalGoodsReturnPositionUseCase::class, qualifier, parameters)
}
