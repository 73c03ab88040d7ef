/*
 * Resolves ArrangeColorPrintUseCase from the given Koin scope each time it is invoked, using the
 * stored qualifier and parameter supplier, either of which may be null.
 */
package ru.x5.mrm.printPriceTag.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.printPriceTag.domain.ArrangeColorPrintUseCase

class ArrangeColorPrintUseCaseLookup(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?
) : () -> ArrangeColorPrintUseCase {
  override fun invoke(): ArrangeColorPrintUseCase =
    scope.get(ArrangeColorPrintUseCase::class, qualifier, parameters)
}
