/*
 * Yields PrintColorJobsUseCase lazily: nothing is resolved at construction, only when invoke runs
 * scope.get with the stored qualifier and parameters.
 */
package ru.x5.mrm.printPriceTag.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.printPriceTag.domain.PrintColorJobsUseCase

class PrintColorJobsUseCaseLookup(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?
) : () -> PrintColorJobsUseCase {
  override fun invoke(): PrintColorJobsUseCase =
    scope.get(PrintColorJobsUseCase::class, qualifier, parameters)
}
