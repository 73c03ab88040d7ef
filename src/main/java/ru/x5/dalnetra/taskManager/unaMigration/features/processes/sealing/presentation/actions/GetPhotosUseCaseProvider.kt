/*
 * Turns a Koin scope lookup into a no-argument function for GetPhotosUseCase, a use case taken
 * from the acceptance pallets overview package rather than the sealing one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletsOverview.GetPhotosUseCase

private class GetPhotosUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> GetPhotosUseCase {
  /**
   * Resolves through the given scope on every call, with the optional qualifier and parameters
   * passed through unchanged.
   */
  override fun invoke() = scope.get<GetPhotosUseCase>(qualifier, parameters)
}
