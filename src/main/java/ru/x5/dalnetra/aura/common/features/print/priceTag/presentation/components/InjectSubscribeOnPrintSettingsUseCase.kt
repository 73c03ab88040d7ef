/*
 * Fetches a SubscribeOnPrintSettingsUseCase from a Koin scope at call time. The scope, qualifier
 * and parameter factory must therefore stay valid for as long as this function is held.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

private class InjectSubscribeOnPrintSettingsUseCase(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SubscribeOnPrintSettingsUseCase {
    override operator fun invoke() = scope.get<SubscribeOnPrintSettingsUseCase>(
        qualifier = qualifier,
        parameters = parameters
    )
}
