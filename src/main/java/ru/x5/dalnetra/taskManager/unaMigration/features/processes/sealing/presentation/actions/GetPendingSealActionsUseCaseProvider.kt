/*
 * Turns a Koin scope lookup into a no-argument function that returns GetPendingSealActionsUseCase,
 * so resolution waits until the function is invoked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.GetPendingSealActionsUseCase

private class GetPendingSealActionsUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> GetPendingSealActionsUseCase {
  /**
   * Queries the scope on every call, forwarding the optional qualifier and the lazily built
   * parameters exactly as they were given to the constructor.
   */
  override fun invoke() = scope.get<GetPendingSealActionsUseCase>(qualifier, parameters)
}
