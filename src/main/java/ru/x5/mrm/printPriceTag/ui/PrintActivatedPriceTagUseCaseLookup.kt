/*
 * Fetches PrintActivatedPriceTagUseCase from a Koin scope on each invoke; the nullable qualifier
 * and parameter supplier fixed at construction pick the definition and its arguments.
 */
package ru.x5.mrm.printPriceTag.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.print.pricetag.domain.PrintActivatedPriceTagUseCase

class PrintActivatedPriceTagUseCaseLookup(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?
) : () -> PrintActivatedPriceTagUseCase {
  override fun invoke(): PrintActivatedPriceTagUseCase =
    scope.get(PrintActivatedPriceTagUseCase::class, qualifier, parameters)
}
