/*
 * Turns the Koin scope lookup of SubscribeOnPrintersUseCase into a no-argument function, so
 * resolution happens only when a caller invokes it.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintersUseCase

class SubscribeOnPrintersUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SubscribeOnPrintersUseCase {
    /**
     * The lookup runs again on every call with the same qualifier and parameters.
     */
    override fun invoke(): SubscribeOnPrintersUseCase =
        scope.get(SubscribeOnPrintersUseCase::class, qualifier, parameters)
}
