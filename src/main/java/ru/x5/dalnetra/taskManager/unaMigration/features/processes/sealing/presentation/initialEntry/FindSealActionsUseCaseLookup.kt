/*
 * Resolves a FindSealActionsUseCase from the captured Koin scope whenever it is invoked. The
 * lookup therefore runs at call time, not at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.FindSealActionsUseCase

class FindSealActionsUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<FindSealActionsUseCase?> {
    override fun invoke(): FindSealActionsUseCase? {
        // The qualifier and the optional parameters factory pass unchanged to Koin's typed get.
        return scope.get(FindSealActionsUseCase::class, qualifier, parameters)
    }
}
