/*
 * Resolves SubscribeOnPrintSettingsUseCase from the receiving Koin scope. The optional qualifier
 * and parameters are forwarded unchanged, so the caller decides which named or parameterized
 * definition is used.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

@Suppress("ClassName")
private fun Scope.injectSubscribeOnPrintSettingsUseCase(qualifier: Qualifier?, parameters: ParametersDefinition?) = get<SubscribeOnPrintSettingsUseCase>(
    qualifier = qualifier,
    parameters = parameters,
)
