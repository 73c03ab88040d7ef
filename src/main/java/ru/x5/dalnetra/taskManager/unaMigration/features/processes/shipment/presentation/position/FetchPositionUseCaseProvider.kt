/*
 * Resolves FetchPositionUseCase on demand from the stored Koin scope, keeping qualifier and
 * parameters fixed at construction so every call performs the same lookup.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase.FetchPositionUseCase

class FetchPositionUseCaseProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {

    /**
     * Each invocation repeats the lookup, and the caller casts the untyped result to
     * FetchPositionUseCase.
     */
    override fun invoke(): Any? =
        scope.get(FetchPositionUseCase::class, qualifier, parameters)
}
