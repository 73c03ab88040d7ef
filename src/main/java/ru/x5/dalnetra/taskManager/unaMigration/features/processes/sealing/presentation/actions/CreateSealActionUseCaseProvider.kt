/*
 * Turns a Koin scope lookup into a no-argument function that returns CreateSealActionUseCase, so
 * the use case is resolved only when the function is called.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.CreateSealActionUseCase

private class CreateSealActionUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> CreateSealActionUseCase {
  /**
   * Looks the use case up again on every call, passing the qualifier and the parameters factory
   * through unchanged, which may both be null.
   */
  override fun invoke() = scope.get<CreateSealActionUseCase>(qualifier, parameters)
}
