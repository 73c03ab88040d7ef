/*
 * Function object that resolves ResolveBarcodeUseCase from the captured Koin scope on every
 * invocation, with the optional qualifier and parameters.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase

private class InjectResolveBarcodeUseCase(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> ResolveBarcodeUseCase {
  /**
   * Each call is a separate scope lookup. Instance sharing depends on how the use case is
   * registered in Koin.
   */
  public override fun invoke(): ResolveBarcodeUseCase =
      scope.get(ResolveBarcodeUseCase::class, qualifier, parameters)
}
