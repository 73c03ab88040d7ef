/*
 * Resolves a SubscribeOnSealActionsWithPendingUseCase from the captured Koin scope whenever it is
 * invoked. The lookup therefore happens at call time instead of when this object is built.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.usecases.SubscribeOnSealActionsWithPendingUseCase

class SubscribeOnSealActionsWithPendingUseCaseLookup(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SubscribeOnSealActionsWithPendingUseCase?> {
    override fun invoke(): SubscribeOnSealActionsWithPendingUseCase? {
        // The qualifier and the optional parameters factory are forwarded unchanged to Koin's
        // typed get.
        return scope.get(SubscribeOnSealActionsWithPendingUseCase::class, qualifier, parameters)
    }
}
