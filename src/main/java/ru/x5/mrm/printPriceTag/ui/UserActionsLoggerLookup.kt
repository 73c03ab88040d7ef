/*
 * Resolves UserActionsLogger from a Koin scope when invoked; each call repeats the lookup, so
 * whether loggers are shared depends on their Koin binding.
 */
package ru.x5.mrm.printPriceTag.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.una.loggers.userActions.logger.UserActionsLogger

class UserActionsLoggerLookup(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?
) : () -> UserActionsLogger {
  override fun invoke(): UserActionsLogger =
    scope.get(UserActionsLogger::class, qualifier, parameters)
}
