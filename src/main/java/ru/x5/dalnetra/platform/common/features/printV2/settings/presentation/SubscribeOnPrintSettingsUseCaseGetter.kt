/*
 * Wraps a Koin Scope, an optional qualifier and optional parameters into a no-argument function,
 * so a holder can obtain SubscribeOnPrintSettingsUseCase on demand and the lookup is put off until
 * invoke is called.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

// Resolves SubscribeOnPrintSettingsUseCase from the Koin scope on each call.
class SubscribeOnPrintSettingsUseCaseGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SubscribeOnPrintSettingsUseCase {
    /**
     * A null qualifier selects the unqualified definition. Whether each call returns a new
     * instance depends on how the definition is declared in the scope.
     */
    override operator fun invoke(): SubscribeOnPrintSettingsUseCase =
        scope.get(SubscribeOnPrintSettingsUseCase::class, qualifier, parameters)
}
