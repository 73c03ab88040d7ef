/*
 * Supplies GetDefaultSystemPrinterUseCase through a function type and waits to do the Koin lookup
 * until the caller invokes it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.GetDefaultSystemPrinterUseCase

internal class GetDefaultSystemPrinterUseCaseGetter(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> GetDefaultSystemPrinterUseCase {
  /**
   * A scoped component resolves from its own scope, so scoped definitions are visible to it. Other
   * components reach only root-scope definitions. If no matching definition exists, Koin's get
   * throws rather than returning null.
   */
  override fun invoke(): GetDefaultSystemPrinterUseCase =
    when (component) {
      is KoinScopeComponent -> component.scope
      else -> component.getKoin().scopeRegistry.rootScope
    }.get(qualifier, parameters)
}
