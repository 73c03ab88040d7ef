/*
 * Supplies GetColorPrintSettingUseCase on demand: every invoke asks the Koin scope again with the
 * stored qualifier and parameters, so whether the instance is reused follows that type's Koin
 * binding.
 */
package ru.x5.mrm.printPriceTag.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.printPriceTag.domain.GetColorPrintSettingUseCase

class GetColorPrintSettingUseCaseLookup(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?
) : () -> GetColorPrintSettingUseCase {
  override fun invoke(): GetColorPrintSettingUseCase =
    scope.get(GetColorPrintSettingUseCase::class, qualifier, parameters)
}
