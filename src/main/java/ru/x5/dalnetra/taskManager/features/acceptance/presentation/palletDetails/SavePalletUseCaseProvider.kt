/*
 * Function object that fetches SavePalletUseCase from the held Koin scope on invocation, using the
 * given optional qualifier and parameters definition.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.usecases.palletDetails.SavePalletUseCase

private class SavePalletUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SavePalletUseCase {
    override fun invoke(): SavePalletUseCase {
        // Nothing is kept between calls, so every invoke asks the scope again.
        return scope.get(
            clazz = SavePalletUseCase::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
