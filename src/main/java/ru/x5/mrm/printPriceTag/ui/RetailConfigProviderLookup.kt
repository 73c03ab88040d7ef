/*
 * Provides RetailConfigProvider by asking the Koin scope on every invoke with the stored qualifier
 * and optional parameter supplier, deferring resolution until it is first needed.
 */
package ru.x5.mrm.printPriceTag.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider

class RetailConfigProviderLookup(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?
) : () -> RetailConfigProvider {
  override fun invoke(): RetailConfigProvider =
    scope.get(RetailConfigProvider::class, qualifier, parameters)
}
