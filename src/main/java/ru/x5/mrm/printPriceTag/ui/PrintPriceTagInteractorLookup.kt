/*
 * Resolves PrintPriceTagInteractor through Koin at call time, not at construction; a null
 * qualifier selects the unqualified definition, and null parameters pass no arguments.
 */
package ru.x5.mrm.printPriceTag.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.printPriceTag.domain.PrintPriceTagInteractor

class PrintPriceTagInteractorLookup(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?
) : () -> PrintPriceTagInteractor {
  override fun invoke(): PrintPriceTagInteractor =
    scope.get(PrintPriceTagInteractor::class, qualifier, parameters)
}
