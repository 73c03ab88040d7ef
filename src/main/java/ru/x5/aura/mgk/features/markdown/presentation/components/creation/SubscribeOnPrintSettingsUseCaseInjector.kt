/*
 * Wraps a Koin scope, an optional qualifier and optional parameters into a no-argument function
 * that resolves SubscribeOnPrintSettingsUseCase from that scope each time it is invoked.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase

private class SubscribeOnPrintSettingsUseCaseInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : (() -> SubscribeOnPrintSettingsUseCase) {

    override fun invoke(): SubscribeOnPrintSettingsUseCase {
        // The lookup runs on every call rather than once at construction, so the scope must still
        // be open whenever this function is called.
        return scope.get(
            clazz = SubscribeOnPrintSettingsUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
