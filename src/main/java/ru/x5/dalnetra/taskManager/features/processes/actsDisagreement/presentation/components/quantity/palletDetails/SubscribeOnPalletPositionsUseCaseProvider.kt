/*
 * Resolves SubscribeOnPalletPositionsUseCase from the given Koin scope on each invocation. The
 * optional qualifier and parameter factory are passed through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.quantity.palletDetails.SubscribeOnPalletPositionsUseCase

/** Провайдер [SubscribeOnPalletPositionsUseCase] из области Koin. */
public class SubscribeOnPalletPositionsUseCaseProvider(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> Any? {
  /**
   * The override narrows the function type's Any? result to the concrete use case type, so callers
   * receive it typed.
   */
  override fun invoke(): SubscribeOnPalletPositionsUseCase {
    return scope.get<SubscribeOnPalletPositionsUseCase>(qualifier, parameters)
  }
}
