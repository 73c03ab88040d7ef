/*
 * Turns a Koin scope, an optional qualifier and an optional parameters lambda into a no-argument
 * function that yields a LocalAddAlcoholBoxStampUseCase.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.alcoholBoxAcceptance.LocalAddAlcoholBoxStampUseCase

internal class InjectLocalAddAlcoholBoxStampUseCase(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) :
    () -> LocalAddAlcoholBoxStampUseCase {
    /**
     * Resolves again on each call; Koin throws if the scope has no matching definition, and the
     * parameters lambda is passed on unevaluated.
     */
    override fun invoke(): LocalAddAlcoholBoxStampUseCase = scope.get(qualifier, parameters)
}
