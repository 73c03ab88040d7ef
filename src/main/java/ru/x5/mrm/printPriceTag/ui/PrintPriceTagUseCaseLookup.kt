/*
 * Looks up PrintPriceTagUseCase in the held Koin scope whenever invoked, so a resolution failure
 * surfaces from scope.get at that call, not when this object is built.
 */
package ru.x5.mrm.printPriceTag.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.print.pricetag.domain.PrintPriceTagUseCase

class PrintPriceTagUseCaseLookup(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?
) : () -> PrintPriceTagUseCase {
  override fun invoke(): PrintPriceTagUseCase =
    scope.get(PrintPriceTagUseCase::class, qualifier, parameters)
}
