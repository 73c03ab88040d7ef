/*
 * Defers resolving UnaMigrationCreateActUseCase until invoke is called, by looking it up in the
 * stored Koin scope with the stored qualifier and parameters. No instance is held between calls.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.useCase.UnaMigrationCreateActUseCase

/**
 * A null qualifier or parameters function selects the unqualified definition with no extra
 * parameters.
 */
class CreateActUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UnaMigrationCreateActUseCase {
    override fun invoke(): UnaMigrationCreateActUseCase =
        scope.get<UnaMigrationCreateActUseCase>(qualifier, parameters)
}
