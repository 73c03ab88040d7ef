/*
 * Function object that resolves SubscribeOnPrintSettingsUseCase from its captured Koin scope on
 * each call, using the optional qualifier and parameters it was built with.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

private class InjectSubscribeOnPrintSettingsUseCase(
  private val scope: Scope,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> SubscribeOnPrintSettingsUseCase {
  /**
   * Nothing is cached, so every invoke queries the scope again. Koin throws if the definition is
   * not registered.
   */
  public override fun invoke(): SubscribeOnPrintSettingsUseCase =
      scope.get(SubscribeOnPrintSettingsUseCase::class, qualifier, parameters)
}
