/*
 * Packs a Koin Scope, an optional qualifier and optional parameters into a no-argument function,
 * so UpdatePrintSettingsUseCase is looked up only when invoke runs rather than when the getter is
 * built.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.presentation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.UpdatePrintSettingsUseCase

// Resolves UpdatePrintSettingsUseCase from the Koin scope on each call.
class UpdatePrintSettingsUseCaseGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UpdatePrintSettingsUseCase {
    /**
     * A null parameters definition passes no injection parameters. A fresh instance per call comes
     * back only if the scope declares a factory.
     */
    override operator fun invoke(): UpdatePrintSettingsUseCase =
        scope.get(UpdatePrintSettingsUseCase::class, qualifier, parameters)
}
